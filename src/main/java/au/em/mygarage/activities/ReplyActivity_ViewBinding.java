/*
 * Wires a ReplyActivity to its layout. The constructor looks up the toolbar, the title, the
 * reply-to label and the message field by id and stores them on the activity. It then attaches
 * click listeners that forward the back button to onClickBack and the send button to
 * onClickMessageSend. The two clickable views are kept in fields so unbind can detach their
 * listeners and drop every reference; unbind may run only once.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View view2131296487;

  private View view2131296330;

  @UiThread
  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mTextViewReplyTo = Utils.findRequiredViewAsType(source, R.id.tv_rep_to, "field 'mTextViewReplyTo'", TextView.class);
    target.mEditTextMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEditTextMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    view2131296487 = view;
    // The debouncing listener filters taps that arrive in quick succession, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg_send, "method 'onClickMessageSend'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessageSend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mTextViewReplyTo = null;
    target.mEditTextMessage = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // anonymous listener after unbinding.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
