/*
 * Binds the three views SentQuotesFragment reads to its fields, and clears them again. The
 * constructor finds each view by id in the given root, and unbind nulls the fields; a second
 * unbind throws IllegalStateException.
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

public class SentQuotesFragment_ViewBinding implements Unbinder {
  private SentQuotesFragment target;

  @UiThread
  public SentQuotesFragment_ViewBinding(SentQuotesFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, so the root must hold
    // all three views.
    target.mRecycleViewSentQuotes = Utils.findRequiredViewAsType(source, R.id.rv_sent_quotes, "field 'mRecycleViewSentQuotes'", RecyclerView.class);
    target.mLinearLayoutPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'mLinearLayoutPlaceHolder'", LinearLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentQuotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewSentQuotes = null;
    target.mLinearLayoutPlaceHolder = null;
    target.mProgressbar = null;
  }
}
