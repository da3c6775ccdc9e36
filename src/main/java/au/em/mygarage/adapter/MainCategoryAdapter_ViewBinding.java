/*
 * Looks up the two views MainCategoryAdapter needs inside a row and assigns them to its fields,
 * then clears them on unbind. findRequiredViewAsType fails if tv_category or ll_item_container is
 * missing or of another type, so the row layout must contain both.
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

public class MainCategoryAdapter_ViewBinding implements Unbinder {
  private MainCategoryAdapter target;

  @UiThread
  public MainCategoryAdapter_ViewBinding(MainCategoryAdapter target, View source) {
    this.target = target;

    target.mTextViewcategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTextViewcategory'", TextView.class);
    target.mLinearLayoutItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'mLinearLayoutItemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCategoryAdapter target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewcategory = null;
    target.mLinearLayoutItemContainer = null;
  }
}
