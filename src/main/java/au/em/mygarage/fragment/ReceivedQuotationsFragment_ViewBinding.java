/*
 * Connects the fragment's three annotated view fields to views found in the inflated layout, and
 * clears them again on unbind.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReceivedQuotationsFragment_ViewBinding implements Unbinder {
  private ReceivedQuotationsFragment target;

  @UiThread
  public ReceivedQuotationsFragment_ViewBinding(ReceivedQuotationsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view has
    // another type.
    target.mRecycleViewReceivedQuotes = Utils.findRequiredViewAsType(source, R.id.rv_received_quotes, "field 'mRecycleViewReceivedQuotes'", RecyclerView.class);
    target.mLinearLayoutPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'mLinearLayoutPlaceHolder'", LinearLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedQuotationsFragment target = this.target;
    // Clearing target first makes a second unbind call fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed views.
    target.mRecycleViewReceivedQuotes = null;
    target.mLinearLayoutPlaceHolder = null;
    target.mProgressbar = null;
  }
}
