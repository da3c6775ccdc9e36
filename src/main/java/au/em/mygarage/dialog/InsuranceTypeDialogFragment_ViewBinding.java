/*
 * Connects InsuranceTypeDialogFragment's list view to its field in the constructor and clears it
 * in unbind, holding the fragment only in between.
 */
package au.em.mygarage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InsuranceTypeDialogFragment_ViewBinding implements Unbinder {
  private InsuranceTypeDialogFragment target;

  @UiThread
  public InsuranceTypeDialogFragment_ViewBinding(InsuranceTypeDialogFragment target, View source) {
    this.target = target;

    // Fails immediately if the layout has no lv_main_categories view.
    target.mListViewMainCategories = Utils.findRequiredViewAsType(source, R.id.lv_main_categories, "field 'mListViewMainCategories'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceTypeDialogFragment target = this.target;
    // Only one unbind is allowed; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewMainCategories = null;
  }
}
