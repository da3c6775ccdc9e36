/*
 * Connects MainCategoryDialogFragment's list view to its field in the constructor and clears it in
 * unbind, holding the fragment only in between.
 */
package au.em.mygarage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainCategoryDialogFragment_ViewBinding implements Unbinder {
  private MainCategoryDialogFragment target;

  @UiThread
  public MainCategoryDialogFragment_ViewBinding(MainCategoryDialogFragment target, View source) {
    this.target = target;

    // A required lookup; it fails with the quoted field name if the layout lacks
    // lv_main_categories.
    target.mListViewMainCategories = Utils.findRequiredViewAsType(source, R.id.lv_main_categories, "field 'mListViewMainCategories'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCategoryDialogFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewMainCategories = null;
  }
}
