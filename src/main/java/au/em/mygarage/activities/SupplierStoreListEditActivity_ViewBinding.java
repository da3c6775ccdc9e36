/*
 * Connects SupplierStoreListEditActivity's twenty annotated view fields and seven click handlers
 * to its layout, and releases them again in unbind. Each view is looked up by id as required, so a
 * missing view or one of the wrong type stops binding with an error that names the field. The
 * views that take clicks get debouncing listeners that call the activity's matching method, and
 * each of these views is also kept in one of this object's seven View fields. unbind clears target
 * first, then nulls every activity field and finally removes each listener through the kept view.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class SupplierStoreListEditActivity_ViewBinding implements Unbinder {
  private SupplierStoreListEditActivity target;

  /**
   * Each of these seven fields keeps one clicked view so that unbind can remove its listener; some
   * of these views are bound only to a method and have no field on the activity.
   */
  private View view2131296487;

  private View view2131296335;

  private View view2131296492;

  private View view2131296493;

  private View view2131296310;

  private View view2131296485;

  private View view2131296497;

  @UiThread
  public SupplierStoreListEditActivity_ViewBinding(SupplierStoreListEditActivity target) {
    // Looks up views under the window's decor view, so the activity must have set its layout
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierStoreListEditActivity_ViewBinding(final SupplierStoreListEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mLinearLayoutServiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_service_container, "field 'mLinearLayoutServiceContainer'", LinearLayout.class);
    // The main and sub category views are checked only as TextView, so any TextView subclass in
    // the layout passes.
    target.mTextViewMainCategory = Utils.findRequiredViewAsType(source, R.id.et_main_category, "field 'mTextViewMainCategory'", TextView.class);
    target.mTextViewSubCategory = Utils.findRequiredViewAsType(source, R.id.et_sub_category, "field 'mTextViewSubCategory'", TextView.class);
    // The back button fills the IbtnBack field and also forwards its clicks to onClickBack through
    // one lookup.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'IbtnBack' and method 'onClickBack'");
    target.IbtnBack = Utils.castView(view, R.id.ibtn_back, "field 'IbtnBack'", ImageButton.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etStoreEmail = Utils.findRequiredViewAsType(source, R.id.et_store_email, "field 'etStoreEmail'", EditText.class);
    target.etStoreContact = Utils.findRequiredViewAsType(source, R.id.et_store_contact_no, "field 'etStoreContact'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etStoreAbn = Utils.findRequiredViewAsType(source, R.id.et_store_abn, "field 'etStoreAbn'", EditText.class);
    target.intView = Utils.findRequiredViewAsType(source, R.id.int_view, "field 'intView'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.etStoreServiceRegistion = Utils.findRequiredViewAsType(source, R.id.et_store_service_registion, "field 'etStoreServiceRegistion'", EditText.class);
    target.imvVehicle = Utils.findRequiredViewAsType(source, R.id.imv_vehicle, "field 'imvVehicle'", SelectableRoundedImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", ExpandableListView.class);
    target.viewStore = Utils.findRequiredViewAsType(source, R.id.view_store, "field 'viewStore'", LinearLayout.class);
    // Clicks on the save button call onClickBtnEdit, and the same view fills btnSave.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickBtnEdit'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnEdit(p0);
      }
    });
    target.mScrollViewStore = Utils.findRequiredViewAsType(source, R.id.sv_store, "field 'mScrollViewStore'", ScrollView.class);
    // The profile picture button fills addImage and sends its clicks to onClickAddVehiclePic.
    view = Utils.findRequiredView(source, R.id.ibtn_add_profile_pic, "field 'addImage' and method 'onClickAddVehiclePic'");
    target.addImage = Utils.castView(view, R.id.ibtn_add_profile_pic, "field 'addImage'", ImageButton.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddVehiclePic(p0);
      }
    });
    // This and the three bindings after it attach only a click handler; none of them sets a field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.ibtn_location, "method 'onClickLocation'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_another, "method 'onClickAddAnother'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddAnother(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_main_category, "method 'onClickMainCategory'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_sub_category, "method 'onClickSubCategory'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubCategory(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierStoreListEditActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a later call hits the guard above even
    // though the local copy is still in use.
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mLinearLayoutServiceContainer = null;
    target.mTextViewMainCategory = null;
    target.mTextViewSubCategory = null;
    target.IbtnBack = null;
    target.etUserName = null;
    target.etStoreEmail = null;
    target.etStoreContact = null;
    target.etAddress = null;
    target.etStoreAbn = null;
    target.intView = null;
    target.etDescription = null;
    target.etStoreServiceRegistion = null;
    target.imvVehicle = null;
    target.recyclerview = null;
    target.viewStore = null;
    target.btnSave = null;
    target.mScrollViewStore = null;
    target.addImage = null;

    // Each listener is removed through its kept view, which drops the listener's captured
    // reference to the activity; the kept field is then cleared too.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
