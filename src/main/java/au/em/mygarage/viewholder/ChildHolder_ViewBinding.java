/*
 * Binds ChildHolder's title and description views by id from the row view and releases them on
 * unbind. ButterKnife finds this class by name when the holder is built. A missing or wrongly
 * typed view fails at construction, and a second unbind throws.
 */
package au.em.mygarage.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChildHolder_ViewBinding implements Unbinder {
  private ChildHolder target;

  @UiThread
  public ChildHolder_ViewBinding(ChildHolder target, View source) {
    this.target = target;

    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.subDescription = Utils.findRequiredViewAsType(source, R.id.sub_description, "field 'subDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the holder before nulling its fields is what makes a repeated unbind detectable.
    this.target = null;

    target.subTitle = null;
    target.subDescription = null;
  }
}
