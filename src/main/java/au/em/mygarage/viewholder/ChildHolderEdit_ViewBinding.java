/*
 * Binds ChildHolderEdit's two text views and its remove button from the row view, and clears them
 * on unbind. ButterKnife locates this class by name when the holder calls ButterKnife.bind.
 * Unbinding twice throws, because the first call forgets the holder before it nulls the fields.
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

public class ChildHolderEdit_ViewBinding implements Unbinder {
  private ChildHolderEdit target;

  @UiThread
  public ChildHolderEdit_ViewBinding(ChildHolderEdit target, View source) {
    this.target = target;

    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.subDescription = Utils.findRequiredViewAsType(source, R.id.sub_description, "field 'subDescription'", TextView.class);
    // The field type ImageView must match the view declared under btn_service_remove, or the
    // lookup fails at construction.
    target.btnServiceRemove = Utils.findRequiredViewAsType(source, R.id.btn_service_remove, "field 'btnServiceRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildHolderEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call stops at the check above instead of working on a released
    // holder.
    this.target = null;

    target.subTitle = null;
    target.subDescription = null;
    target.btnServiceRemove = null;
  }
}
