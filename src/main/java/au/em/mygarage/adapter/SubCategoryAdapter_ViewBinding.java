/*
 * Fills the two view fields of a SubCategoryAdapter from a row view and clears them again on
 * unbind. Each instance holds one adapter as its target until unbind releases it.
 */
package au.em.mygarage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubCategoryAdapter_ViewBinding implements Unbinder {
  private SubCategoryAdapter target;

  @UiThread
  public SubCategoryAdapter_ViewBinding(SubCategoryAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is of another
    // type; the quoted field name goes into that error message.
    target.mTextViewcategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTextViewcategory'", TextView.class);
    target.mLinearLayoutItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'mLinearLayoutItemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewcategory = null;
    target.mLinearLayoutItemContainer = null;
  }
}
