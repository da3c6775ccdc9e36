/*
 * Wires one MessagesAdapter.ViewHolder to the six views of its item_message row and clears them on
 * unbind. The constructor runs once when the holder is built, not on each bind, so each holder
 * keeps its own row's views. Every lookup is required: a missing id or a view of another type
 * stops construction, so the row layout must carry all six ids with these widget types.
 */
package au.em.mygarage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.ViewHolder target;

  @UiThread
  public MessagesAdapter$ViewHolder_ViewBinding(MessagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLinearLayoutMessageContainer = Utils.findRequiredViewAsType(source, R.id.ll_message_container, "field 'mLinearLayoutMessageContainer'", LinearLayout.class);
    target.mTextViewSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'mTextViewSender'", TextView.class);
    target.mTextViewLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTextViewLocation'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextViewTitle'", TextView.class);
    target.mImageViewViewState = Utils.findRequiredViewAsType(source, R.id.iv_view_state, "field 'mImageViewViewState'", ImageView.class);
    target.mRelativeLayoutLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRelativeLayoutLocation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the fields be nulled after target is cleared; a second call
    // throws IllegalStateException.
    MessagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutMessageContainer = null;
    target.mTextViewSender = null;
    target.mTextViewLocation = null;
    target.mTextViewTitle = null;
    target.mImageViewViewState = null;
    target.mRelativeLayoutLocation = null;
  }
}
