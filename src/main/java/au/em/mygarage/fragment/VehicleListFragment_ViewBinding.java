/*
 * Connects VehicleListFragment's list, refresh layout and empty-state layout fields to the views
 * with matching ids in an inflated layout, and clears them on unbind. Each lookup uses
 * findRequiredViewAsType, which throws when an id is missing. unbind can run only once, because it
 * nulls the target reference that it checks.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VehicleListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; null after unbind, which is how a repeated unbind is detected.
   */
  private VehicleListFragment target;

  @UiThread
  public VehicleListFragment_ViewBinding(VehicleListFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this id is missing from the
    // layout.
    target.mRecycleViewVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'mRecycleViewVehicleList'", RecyclerView.class);
    target.mSwipRefreshLayoutVehicleList = Utils.findRequiredViewAsType(source, R.id.srl_vehicle_list, "field 'mSwipRefreshLayoutVehicleList'", SwipeRefreshLayout.class);
    target.mLinearLayoutVehicleList = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_list, "field 'mLinearLayoutVehicleList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no widgets from the destroyed view.
    target.mRecycleViewVehicleList = null;
    target.mSwipRefreshLayoutVehicleList = null;
    target.mLinearLayoutVehicleList = null;
  }
}
