/*
 * Assigns NotificationsAdapter's five TextView fields from a row's views and clears them on
 * unbind. The adapter binds on both create and bind, so a new instance is made for each call, and
 * each one overwrites the same fields with the latest row's views. All five ids must exist in the
 * row as TextViews, or the lookup fails.
 */
package au.em.mygarage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationsAdapter_ViewBinding implements Unbinder {
  private NotificationsAdapter target;

  @UiThread
  public NotificationsAdapter_ViewBinding(NotificationsAdapter target, View source) {
    this.target = target;

    target.mTextViewExpirationType = Utils.findRequiredViewAsType(source, R.id.tv_expiration_type, "field 'mTextViewExpirationType'", TextView.class);
    target.mTextViewVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'mTextViewVehicleName'", TextView.class);
    target.mTextViewServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_service_provider, "field 'mTextViewServiceProvider'", TextView.class);
    target.mTextViewExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'mTextViewExpirationDate'", TextView.class);
    target.mTextViewCountOfLeftDays = Utils.findRequiredViewAsType(source, R.id.tv_count_of_left_days, "field 'mTextViewCountOfLeftDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter target = this.target;
    // A second unbind on the same instance throws because the first nulls target; other instances
    // for the same adapter are unaffected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewExpirationType = null;
    target.mTextViewVehicleName = null;
    target.mTextViewServiceProvider = null;
    target.mTextViewExpirationDate = null;
    target.mTextViewCountOfLeftDays = null;
  }
}
