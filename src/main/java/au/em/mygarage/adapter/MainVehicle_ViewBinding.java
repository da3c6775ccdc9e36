/*
 * Assigns MainVehicle's TextView and LinearLayout fields from a row's tv_category and
 * ll_item_container views, failing if either is absent or of another type, and nulls them on
 * unbind.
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

public class MainVehicle_ViewBinding implements Unbinder {
  private MainVehicle target;

  @UiThread
  public MainVehicle_ViewBinding(MainVehicle target, View source) {
    this.target = target;

    target.mTextViewcategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTextViewcategory'", TextView.class);
    target.mLinearLayoutItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'mLinearLayoutItemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVehicle target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewcategory = null;
    target.mLinearLayoutItemContainer = null;
  }
}
