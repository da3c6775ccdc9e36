/*
 * Binds ChildHolderCustomer's three view fields and clears them again. ButterKnife.bind in the
 * holder's constructor finds this class by its name and runs the constructor below, which looks up
 * each view by id inside the row view. unbind drops the holder and nulls the fields, and it may
 * run only once per binding.
 */
package au.em.mygarage.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChildHolderCustomer_ViewBinding implements Unbinder {
  private ChildHolderCustomer target;

  @UiThread
  public ChildHolderCustomer_ViewBinding(ChildHolderCustomer target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row layout or
    // the view has a different type. Layout and field types must therefore match.
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.subDescription = Utils.findRequiredViewAsType(source, R.id.sub_description, "field 'subDescription'", TextView.class);
    target.cboxSelected = Utils.findRequiredViewAsType(source, R.id.cbox_selected_sub_category, "field 'cboxSelected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildHolderCustomer target = this.target;
    // A second call lands here because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitle = null;
    target.subDescription = null;
    target.cboxSelected = null;
  }
}
