/*
 * ButterKnife binding that finds the five views of MessagesFragment in an inflated layout and
 * assigns them to the fragment's package-private fields, then clears them on unbind. The
 * constructor does every lookup at once. findRequiredViewAsType fails when an id is absent or has
 * another view type, and the quoted field name goes into that error.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditTextSearch'", EditText.class);
    target.mRecycleViewMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'mRecycleViewMessages'", RecyclerView.class);
    target.mLinearLayoutPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'mLinearLayoutPlaceHolder'", LinearLayout.class);
    target.mLinearLayoutNoResultFound = Utils.findRequiredViewAsType(source, R.id.ll_no_result_found, "field 'mLinearLayoutNoResultFound'", LinearLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a second unbind call fails the check
    // above with IllegalStateException instead of clearing again.
    this.target = null;

    target.mEditTextSearch = null;
    target.mRecycleViewMessages = null;
    target.mLinearLayoutPlaceHolder = null;
    target.mLinearLayoutNoResultFound = null;
    target.mProgressbar = null;
  }
}
