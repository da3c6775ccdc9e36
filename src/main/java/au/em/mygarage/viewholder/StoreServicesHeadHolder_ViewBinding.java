/*
 * Binds StoreServicesHeadHolder's four views — title, height text, sell view and expand toggle —
 * by id from the header view, and clears them on unbind. ButterKnife runs this constructor from
 * the holder's ButterKnife.bind call. A missing id or a mismatched view type fails there, so the
 * header layout must supply all four. unbind may run once; after that target is null and a further
 * call throws.
 */
package au.em.mygarage.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreServicesHeadHolder_ViewBinding implements Unbinder {
  private StoreServicesHeadHolder target;

  @UiThread
  public StoreServicesHeadHolder_ViewBinding(StoreServicesHeadHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerHeight = Utils.findRequiredViewAsType(source, R.id.header_height, "field 'headerHeight'", TextView.class);
    // The id must name a LinearLayout in the layout, since the field is typed LinearLayout rather
    // than a plain View.
    target.sellView = Utils.findRequiredViewAsType(source, R.id.sell_view, "field 'sellView'", LinearLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.btn_expand_toggle, "field 'expand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreServicesHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerHeight = null;
    target.sellView = null;
    target.expand = null;
  }
}
