/*
 * Binds StoreServicesHeadHolderEdite's title, expand toggle and remove button from the header
 * view, and clears them on unbind. It sits in the holder's package so it can assign the
 * package-private headerTitle and expand fields as well as the public button. Each lookup fails if
 * its id is missing or the view has another type, and a second unbind throws.
 */
package au.em.mygarage.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreServicesHeadHolderEdite_ViewBinding implements Unbinder {
  private StoreServicesHeadHolderEdite target;

  @UiThread
  public StoreServicesHeadHolderEdite_ViewBinding(StoreServicesHeadHolderEdite target,
      View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.btn_expand_toggle, "field 'expand'", ImageView.class);
    target.btnServiceRemove = Utils.findRequiredViewAsType(source, R.id.btn_service_remove, "field 'btnServiceRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreServicesHeadHolderEdite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call fails at the check above.
    this.target = null;

    target.headerTitle = null;
    target.expand = null;
    target.btnServiceRemove = null;
  }
}
