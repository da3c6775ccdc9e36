/*
 * ButterKnife view binding for StoreServicesHeadHolderCustomer. The holder's ButterKnife.bind call
 * builds it, filling headerTitle and expand from the row view, and unbind clears them.
 */
package au.em.mygarage.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreServicesHeadHolderCustomer_ViewBinding implements Unbinder {
  private StoreServicesHeadHolderCustomer target;

  @UiThread
  public StoreServicesHeadHolderCustomer_ViewBinding(StoreServicesHeadHolderCustomer target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks either id or the view has a different type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.btn_expand_toggle, "field 'expand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreServicesHeadHolderCustomer target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.expand = null;
  }
}
