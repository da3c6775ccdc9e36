/*
 * Sets the four row-view fields of a VehicleListAdapter from a given row and nulls them on unbind.
 * Each ButterKnife.bind call in the adapter creates another instance against the row it is given,
 * overwriting the same four fields. Calling unbind on any instance therefore clears whatever the
 * fields point at now.
 */
package au.em.mygarage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class VehicleListAdapter_ViewBinding implements Unbinder {
  private VehicleListAdapter target;

  @UiThread
  public VehicleListAdapter_ViewBinding(VehicleListAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, naming the quoted
    // field. The four lookups do not depend on each other, so their order does not matter.
    target.mRelativeLayoutVehicleContainer = Utils.findRequiredViewAsType(source, R.id.rl_vehicle_container, "field 'mRelativeLayoutVehicleContainer'", RelativeLayout.class);
    target.mImageViewVehicle = Utils.findRequiredViewAsType(source, R.id.iv_vehicle, "field 'mImageViewVehicle'", SelectableRoundedImageView.class);
    target.mTextViewVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'mTextViewVehicleName'", TextView.class);
    target.mTextViewVehicleColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_color, "field 'mTextViewVehicleColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListAdapter target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayoutVehicleContainer = null;
    target.mImageViewVehicle = null;
    target.mTextViewVehicleName = null;
    target.mTextViewVehicleColor = null;
  }
}
