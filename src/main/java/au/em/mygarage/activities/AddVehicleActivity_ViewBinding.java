/*
 * Connects the add-vehicle screen's layout to the fields and click handlers of AddVehicleActivity.
 * The constructor looks up each required view by id under a source view and assigns it to the
 * matching activity field. For each clickable view it attaches a debouncing listener that forwards
 * the click to the matching activity method. Views that only carry a click handler are kept in
 * this object's own fields, so unbind can later detach their listeners. Build it on the UI thread
 * once the layout is set, and call unbind at most once; after that call the activity's view fields
 * are null.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class AddVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private AddVehicleActivity target;

  /**
   * Each View field here keeps a clickable view whose listener unbind must remove. The last five
   * (back, the three calendar buttons and the insurance type button) have no matching activity
   * field, so no activity field holds them.
   */
  private View mSaveView;

  private View mDeleteVehicleView;

  private View mAddVehiclePicView;

  private View mRegistrationExpiryView;

  private View mInsuranceTypeView;

  private View mDueDateOfInsuranceView;

  private View mRoadSideAssistanceExpiryView;

  private View mBackView;

  private View mRegistrationCalendarView;

  private View mDueDateCalendarView;

  private View mRoadSideCalendarView;

  private View mInsuranceTypeButtonView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window, toolbar included.
   */
  @UiThread
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. findRequiredView throws IllegalStateException, naming the field or
   * method from the description string, when an id is absent, and castView throws if the view has
   * another type. A layout missing any of these ids therefore fails here, not later with a null
   * field.
   */
  @UiThread
  public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
    this.target = target;

    // view is reused for each clickable element: it is found, cast into the activity field where
    // one exists, remembered for unbind, then given its listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mButtonSave' and method 'onClickSave'");
    target.mButtonSave = Utils.castView(view, R.id.btn_save, "field 'mButtonSave'", Button.class);
    mSaveView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread after an earlier debounced click. A quick double tap therefore runs onClickSave
    // once, and the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_vehicle, "field 'mButtonDeleteVehicle' and method 'onClickDelete'");
    target.mButtonDeleteVehicle = Utils.castView(view, R.id.btn_delete_vehicle, "field 'mButtonDeleteVehicle'", Button.class);
    mDeleteVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_add_vehicle_pic, "field 'mImageButtonAddVehiclePic' and method 'onClickAddVehiclePic'");
    target.mImageButtonAddVehiclePic = Utils.castView(view, R.id.ibtn_add_vehicle_pic, "field 'mImageButtonAddVehiclePic'", ImageButton.class);
    mAddVehiclePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddVehiclePic(p0);
      }
    });
    target.mEditTextDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEditTextDescription'", EditText.class);
    target.mEditTextMake = Utils.findRequiredViewAsType(source, R.id.et_make, "field 'mEditTextMake'", EditText.class);
    target.mEditTextModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'mEditTextModel'", EditText.class);
    target.mEditTextYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'mEditTextYear'", EditText.class);
    target.mEditTextVIN = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEditTextVIN'", EditText.class);
    target.mEditTextColor = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'mEditTextColor'", EditText.class);
    target.mEditTextTyreSize = Utils.findRequiredViewAsType(source, R.id.et_tyre_size, "field 'mEditTextTyreSize'", EditText.class);
    target.mEditTextEngineNo = Utils.findRequiredViewAsType(source, R.id.et_engine_no, "field 'mEditTextEngineNo'", EditText.class);
    // The registration expiry field is bound as a TextView, not an EditText, and runs its handler
    // on tap. The insurance type, insurance due date and roadside expiry fields below follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.et_registration_expiry, "field 'mEditTextRegistrationExpiry' and method 'onClickRegistrationExpiry'");
    target.mEditTextRegistrationExpiry = Utils.castView(view, R.id.et_registration_expiry, "field 'mEditTextRegistrationExpiry'", TextView.class);
    mRegistrationExpiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistrationExpiry(p0);
      }
    });
    target.mEditTextInsurenceProvider = Utils.findRequiredViewAsType(source, R.id.et_insurance_Provider, "field 'mEditTextInsurenceProvider'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_insurance_type, "field 'mEditTextInsurenceType' and method 'onClickIType'");
    target.mEditTextInsurenceType = Utils.castView(view, R.id.et_insurance_type, "field 'mEditTextInsurenceType'", TextView.class);
    mInsuranceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_due_date_of_insurance, "field 'mEditTextDueDateOfInsurance' and method 'onClickDDOI'");
    target.mEditTextDueDateOfInsurance = Utils.castView(view, R.id.et_due_date_of_insurance, "field 'mEditTextDueDateOfInsurance'", TextView.class);
    mDueDateOfInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDDOI(p0);
      }
    });
    target.mEditTextRoadSideAssistanceProvider = Utils.findRequiredViewAsType(source, R.id.et_roadside_assistance_provider, "field 'mEditTextRoadSideAssistanceProvider'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_road_side_assistance_expiry, "field 'mEditTextRoadSideAssistanceExpiry' and method 'onClickRoadAssistanceExpiry'");
    target.mEditTextRoadSideAssistanceExpiry = Utils.castView(view, R.id.et_road_side_assistance_expiry, "field 'mEditTextRoadSideAssistanceExpiry'", TextView.class);
    mRoadSideAssistanceExpiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoadAssistanceExpiry(p0);
      }
    });
    // The vehicle picture must be a SelectableRoundedImageView in the layout, or the type check in
    // findRequiredViewAsType throws.
    target.mSelectableImageViewVehiclePic = Utils.findRequiredViewAsType(source, R.id.siv_vehicle_pic, "field 'mSelectableImageViewVehiclePic'", SelectableRoundedImageView.class);
    // From here on, views are bound only for their click methods: the description string names
    // just the method, and nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // The three calendar buttons call their own handlers, separate from the handlers bound to the
    // date fields above.
    view = Utils.findRequiredView(source, R.id.ibtn_re_calender, "method 'onClickRECalender'");
    mRegistrationCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRECalender(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_ddoi_calender, "method 'onClickDDOICalender'");
    mDueDateCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDDOICalender(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_rsae_calender, "method 'onClickRSAECalender'");
    mRoadSideCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRSAECalender(p0);
      }
    });
    // This button and the insurance type field above call different methods, onClickInsuranceType
    // and onClickIType.
    view = Utils.findRequiredView(source, R.id.ibtn_insurance_type, "method 'onClickInsuranceType'");
    mInsuranceTypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsuranceType(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's view fields and detaches every listener, so
   * the click callbacks no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddVehicleActivity target = this.target;
    // target is read and nulled before anything is cleared, so a second unbind throws instead of
    // calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mButtonSave = null;
    target.mButtonDeleteVehicle = null;
    target.mImageButtonAddVehiclePic = null;
    target.mEditTextDescription = null;
    target.mEditTextMake = null;
    target.mEditTextModel = null;
    target.mEditTextYear = null;
    target.mEditTextVIN = null;
    target.mEditTextColor = null;
    target.mEditTextTyreSize = null;
    target.mEditTextEngineNo = null;
    target.mEditTextRegistrationExpiry = null;
    target.mEditTextInsurenceProvider = null;
    target.mEditTextInsurenceType = null;
    target.mEditTextDueDateOfInsurance = null;
    target.mEditTextRoadSideAssistanceProvider = null;
    target.mEditTextRoadSideAssistanceExpiry = null;
    target.mSelectableImageViewVehiclePic = null;

    // Listeners are removed before the fields are dropped because each anonymous listener holds
    // the final target captured by the constructor.
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mDeleteVehicleView.setOnClickListener(null);
    mDeleteVehicleView = null;
    mAddVehiclePicView.setOnClickListener(null);
    mAddVehiclePicView = null;
    mRegistrationExpiryView.setOnClickListener(null);
    mRegistrationExpiryView = null;
    mInsuranceTypeView.setOnClickListener(null);
    mInsuranceTypeView = null;
    mDueDateOfInsuranceView.setOnClickListener(null);
    mDueDateOfInsuranceView = null;
    mRoadSideAssistanceExpiryView.setOnClickListener(null);
    mRoadSideAssistanceExpiryView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRegistrationCalendarView.setOnClickListener(null);
    mRegistrationCalendarView = null;
    mDueDateCalendarView.setOnClickListener(null);
    mDueDateCalendarView = null;
    mRoadSideCalendarView.setOnClickListener(null);
    mRoadSideCalendarView = null;
    mInsuranceTypeButtonView.setOnClickListener(null);
    mInsuranceTypeButtonView = null;
  }
}
