/*
 * Links ViewVehicleActivity's annotated fields and click handlers to views under a root view, and
 * undoes the link in unbind. The one-argument constructor uses the activity window's decor view as
 * the root. The two-argument one finds each required view by id, casts it to its field's type, and
 * attaches debouncing click listeners that call onClickVehicleEdit and onClickBack. The two
 * clickable views are kept so unbind can detach their listeners; unbind can succeed once, and a
 * second call throws.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class ViewVehicleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ViewVehicleActivity target;

  /**
   * Edit button, kept so unbind can remove its click listener.
   */
  private View view2131296342;

  /**
   * Back button, kept for the same reason; the activity has no field for it.
   */
  private View view2131296487;

  @UiThread
  public ViewVehicleActivity_ViewBinding(ViewVehicleActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewVehicleActivity_ViewBinding(final ViewVehicleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description when the id is missing or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mButtonSave'", Button.class);
    target.mEditTextDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEditTextDescription'", EditText.class);
    target.mTextViewMake = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'mTextViewMake'", TextView.class);
    target.mTextViewModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTextViewModel'", TextView.class);
    target.mTextViewYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextViewYear'", TextView.class);
    target.mTextViewVIN = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTextViewVIN'", TextView.class);
    target.mTextViewColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTextViewColor'", TextView.class);
    target.mTextViewTyreSize = Utils.findRequiredViewAsType(source, R.id.tv_tyre_size, "field 'mTextViewTyreSize'", TextView.class);
    target.mTextViewEngineNo = Utils.findRequiredViewAsType(source, R.id.tv_engine_no, "field 'mTextViewEngineNo'", TextView.class);
    target.mEditTextRegistrationExpiry = Utils.findRequiredViewAsType(source, R.id.et_registration_expiry, "field 'mEditTextRegistrationExpiry'", EditText.class);
    target.mEditTextInsurenceProvider = Utils.findRequiredViewAsType(source, R.id.et_insurance_Provider, "field 'mEditTextInsurenceProvider'", EditText.class);
    target.mEditTextInsurenceType = Utils.findRequiredViewAsType(source, R.id.et_insurance_type, "field 'mEditTextInsurenceType'", EditText.class);
    target.mEditTextDueDateOfInsurance = Utils.findRequiredViewAsType(source, R.id.et_due_date_of_insurance, "field 'mEditTextDueDateOfInsurance'", EditText.class);
    target.mEditTextRoadSideAssistanceProvider = Utils.findRequiredViewAsType(source, R.id.et_roadside_assistance_provider, "field 'mEditTextRoadSideAssistanceProvider'", EditText.class);
    target.mEditTextRoadSideAssistanceExpiry = Utils.findRequiredViewAsType(source, R.id.et_road_side_assistance_expiry, "field 'mEditTextRoadSideAssistanceExpiry'", EditText.class);
    target.mSelectableImageViewVehiclePic = Utils.findRequiredViewAsType(source, R.id.siv_vehicle_pic, "field 'mSelectableImageViewVehiclePic'", SelectableRoundedImageView.class);
    // The edit button serves both a field and a click method, so it is found once, then cast, with
    // a description naming both.
    view = Utils.findRequiredView(source, R.id.btn_vehicle_edit, "field 'mButtonVehicleEdit' and method 'onClickVehicleEdit'");
    target.mButtonVehicleEdit = Utils.castView(view, R.id.btn_vehicle_edit, "field 'mButtonVehicleEdit'", Button.class);
    view2131296342 = view;
    // The debouncing listener ignores further clicks until its re-enable runnable on the main
    // thread runs, so a fast double tap calls onClickVehicleEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVehicleEdit(p0);
      }
    });
    // The back button is bound only to onClickBack, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  /**
   * Clears target first so a second call hits the exception, then nulls every view field and
   * detaches both listeners so the views stop calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ViewVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mButtonSave = null;
    target.mEditTextDescription = null;
    target.mTextViewMake = null;
    target.mTextViewModel = null;
    target.mTextViewYear = null;
    target.mTextViewVIN = null;
    target.mTextViewColor = null;
    target.mTextViewTyreSize = null;
    target.mTextViewEngineNo = null;
    target.mEditTextRegistrationExpiry = null;
    target.mEditTextInsurenceProvider = null;
    target.mEditTextInsurenceType = null;
    target.mEditTextDueDateOfInsurance = null;
    target.mEditTextRoadSideAssistanceProvider = null;
    target.mEditTextRoadSideAssistanceExpiry = null;
    target.mSelectableImageViewVehiclePic = null;
    target.mButtonVehicleEdit = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
