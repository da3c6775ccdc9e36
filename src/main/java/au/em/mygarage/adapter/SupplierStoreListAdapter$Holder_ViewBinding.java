/*
 * Connects a SupplierStoreListAdapter.Holder to its row view. Three display views are looked up by
 * id and stored on the holder. The row container is both stored and given a click listener that
 * forwards to the holder's onClickadd. A separate reference to the container is kept so that
 * unbind can remove that listener after the holder's fields are nulled.
 */
package au.em.mygarage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class SupplierStoreListAdapter$Holder_ViewBinding implements Unbinder {
  private SupplierStoreListAdapter.Holder target;

  /**
   * This is kept apart from target.itamView because unbind nulls the holder's field before it
   * detaches the listener.
   */
  private View itamView;

  @UiThread
  public SupplierStoreListAdapter$Holder_ViewBinding(final SupplierStoreListAdapter.Holder target, View source) {
    this.target = target;

    View view;
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.imVehicle = Utils.findRequiredViewAsType(source, R.id.imv_vehicle, "field 'imVehicle'", SelectableRoundedImageView.class);
    target.tvVehicleTyp = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_typ, "field 'tvVehicleTyp'", TextView.class);
    // The view is found as a plain View first because it serves both a field and a click method;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.itam_view, "field 'itamView' and method 'onClickadd'");
    target.itamView = Utils.castView(view, R.id.itam_view, "field 'itamView'", RelativeLayout.class);
    itamView = view;
    // The debouncing listener filters out repeat clicks that arrive in quick succession, so a fast
    // double tap normally reaches onClickadd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickadd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierStoreListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleName = null;
    target.imVehicle = null;
    target.tvVehicleTyp = null;
    target.itamView = null;

    // This uses the local reference, because target.itamView was already set to null a few lines
    // above.
    itamView.setOnClickListener(null);
    itamView = null;
  }
}
