/*
 * Wires SearchFragment to its layout in ButterKnife's manner: the constructor finds each required
 * view by id, stores it in the fragment's fields, and attaches click listeners that call the
 * fragment's @OnClick handlers. unbind reverses this by clearing the fragment's fields and
 * removing each listener. An instance can be unbound once; a second call throws.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Views kept only so unbind can remove the listeners attached to them.
   */
  private View viewSearchByLocation;
  private View viewMainCategoryDrop;
  private View viewSubCategoryDrop;
  private View viewSearch;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextMainCategory = Utils.findRequiredViewAsType(source, R.id.et_main_category, "field 'mEditTextMainCategory'", EditText.class);
    target.mEditTextSubCategory = Utils.findRequiredViewAsType(source, R.id.et_sub_category, "field 'mEditTextSubCategory'", EditText.class);
    // This view is both a bound field and a click target, so it is found once as a plain View and
    // then cast to EditText.
    view = Utils.findRequiredView(source, R.id.et_search_by_location, "field 'mEditTextSearchByLocation' and method 'onClickLocation'");
    target.mEditTextSearchByLocation = Utils.castView(view, R.id.et_search_by_location, "field 'mEditTextSearchByLocation'", EditText.class);
    viewSearchByLocation = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the fragment
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
    target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
    target.mRadioGroupSearch = Utils.findRequiredViewAsType(source, R.id.rgroup_search, "field 'mRadioGroupSearch'", RadioGroup.class);
    target.mRadioButtonCurrentLocation = Utils.findRequiredViewAsType(source, R.id.rbtn_current_location, "field 'mRadioButtonCurrentLocation'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ibtn_main_category_drop, "method 'onClickMainCategory'");
    viewMainCategoryDrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_sub_category_drop, "method 'onClickSubCategory'");
    viewSubCategoryDrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClickSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // target is set to null below, so a second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextMainCategory = null;
    target.mEditTextSubCategory = null;
    target.mEditTextSearchByLocation = null;
    target.mRelativeLayoutContainer = null;
    target.mRadioGroupSearch = null;
    target.mRadioButtonCurrentLocation = null;

    viewSearchByLocation.setOnClickListener(null);
    viewSearchByLocation = null;
    viewMainCategoryDrop.setOnClickListener(null);
    viewMainCategoryDrop = null;
    viewSubCategoryDrop.setOnClickListener(null);
    viewSubCategoryDrop = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
