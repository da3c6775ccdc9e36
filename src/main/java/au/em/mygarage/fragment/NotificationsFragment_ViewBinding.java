/*
 * ButterKnife binding that assigns the RecyclerView and list layout of NotificationsFragment from
 * the inflated view and clears them on unbind. Each lookup fails with an error naming the field if
 * the id is absent or has another type. unbind sets target to null before clearing the fields, so
 * a second call throws IllegalStateException.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.mRecycleViewNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'mRecycleViewNotifications'", RecyclerView.class);
    target.mLinearyLayoutNotificationList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLinearyLayoutNotificationList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewNotifications = null;
    target.mLinearyLayoutNotificationList = null;
  }
}
