/*
 * Connects StoreProfileActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that in unbind. The constructor looks up each view by id as required, so a missing or
 * wrongly typed view raises an error that names the field. The two clickable views are also kept
 * in this object's own fields, so that unbind can remove their listeners after it has nulled the
 * activity's fields.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class StoreProfileActivity_ViewBinding implements Unbinder {
  private StoreProfileActivity target;

  /**
   * Holds the request button so that unbind can remove its listener.
   */
  private View view2131296333;

  /**
   * Holds the back button, which has no field on the activity and is bound only to onClickBack.
   */
  private View view2131296487;

  @UiThread
  public StoreProfileActivity_ViewBinding(StoreProfileActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content view
    // must be set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreProfileActivity_ViewBinding(final StoreProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mTextViewStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTextViewStoreName'", TextView.class);
    target.mTextViewLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTextViewLocation'", TextView.class);
    target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTextViewEmail'", TextView.class);
    target.mTextViewContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'mTextViewContactNo'", TextView.class);
    target.mTextViewAbn = Utils.findRequiredViewAsType(source, R.id.tv_abn, "field 'mTextViewAbn'", TextView.class);
    // A single lookup serves both the field and the click handler, and castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_request, "field 'mButtonRequest' and method 'onClickRequest'");
    target.mButtonRequest = Utils.castView(view, R.id.btn_request, "field 'mButtonRequest'", Button.class);
    view2131296333 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run onClickRequest twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequest(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", ExpandableListView.class);
    target.mLinearLayoutService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'mLinearLayoutService'", LinearLayout.class);
    target.mLinearLayoutSubCategory = Utils.findRequiredViewAsType(source, R.id.ll_sub_category, "field 'mLinearLayoutSubCategory'", LinearLayout.class);
    target.mSelectableImageViewStoreImg = Utils.findRequiredViewAsType(source, R.id.siv_store_img, "field 'mSelectableImageViewStoreImg'", SelectableRoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProfileActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mTextViewStoreName = null;
    target.mTextViewLocation = null;
    target.mTextViewEmail = null;
    target.mTextViewContactNo = null;
    target.mTextViewAbn = null;
    target.mButtonRequest = null;
    target.recyclerview = null;
    target.mLinearLayoutService = null;
    target.mLinearLayoutSubCategory = null;
    target.mSelectableImageViewStoreImg = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which each of
    // them captured as target.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
