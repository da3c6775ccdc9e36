/*
 * Shows one vehicle's details, taking it either as a parcelable from the launching intent when the
 * "from_quotes" flag is set, or from the local Realm store by the integer position passed under
 * "vehicle_details". The edit button opens AddVehicleActivity with that position and request code
 * 5001. onActivityResult then reloads the record at the position the editor returns and rebinds
 * it, or closes the screen when no position or no maker comes back. The reloaded record is kept in
 * result, and the back button checks it to decide whether to report this screen's position to the
 * caller under "resultnew" with RESULT_OK.
 */
package au.em.mygarage.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.VehicleDB;
import au.em.mygarage.services.models.Vehicle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;

public class ViewVehicleActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title) TextView mTextViewToolbarTitle;
    @BindView(R.id.btn_save) Button mButtonSave;
    @BindView(R.id.et_description) EditText mEditTextDescription;
    @BindView(R.id.tv_make) TextView mTextViewMake;
    @BindView(R.id.tv_model) TextView mTextViewModel;
    @BindView(R.id.tv_year) TextView mTextViewYear;
    @BindView(R.id.tv_vin) TextView mTextViewVIN;
    @BindView(R.id.tv_color) TextView mTextViewColor;
    @BindView(R.id.tv_tyre_size) TextView mTextViewTyreSize;
    @BindView(R.id.tv_engine_no) TextView mTextViewEngineNo;
    @BindView(R.id.et_registration_expiry) EditText mEditTextRegistrationExpiry;
    @BindView(R.id.et_insurance_Provider) EditText mEditTextInsurenceProvider;
    @BindView(R.id.et_insurance_type) EditText mEditTextInsurenceType;
    @BindView(R.id.et_due_date_of_insurance) EditText mEditTextDueDateOfInsurance;
    @BindView(R.id.et_roadside_assistance_provider) EditText mEditTextRoadSideAssistanceProvider;
    @BindView(R.id.et_road_side_assistance_expiry) EditText mEditTextRoadSideAssistanceExpiry;
    @BindView(R.id.siv_vehicle_pic) SelectableRoundedImageView mSelectableImageViewVehiclePic;
    @BindView(R.id.btn_vehicle_edit) Button mButtonVehicleEdit;

    /**
     * Set from the "from_quotes" extra; true selects the parcelable path in init.
     */
    private Boolean mBooleanFrom;
    private Bundle mBundle;
    private VehicleDB mVehicle;
    private int mIntPosition;
    /**
     * Stays null until an edit returns a record in onActivityResult; onClickBack uses this to
     * choose between a plain back and returning a result.
     */
    private VehicleDB result;
    /**
     * Realm position from the "vehicle_details" int extra, -1 when the extra is absent or not an
     * int; it is sent to the editor and returned to the caller.
     */
    int position ;

    /**
     * With no edit made, back just closes; after an edit the caller receives this field's
     * position, not the one the editor returned, under "resultnew".
     */
    @OnClick(R.id.ibtn_back) public void onClickBack(View view) {
        if (result==null) {
            onBackPressed();
        } else {
            Intent intent = new Intent();
            intent.putExtra("resultnew", position);
            setResult(RESULT_OK, intent);
            onBackPressed();
            finish();
        }
    }

    /**
     * The position goes under the same key this screen reads, and 5001 must match the request code
     * checked in onActivityResult.
     */
    @OnClick(R.id.btn_vehicle_edit) public void onClickVehicleEdit(View view) {
        Intent intent = new Intent(ViewVehicleActivity.this, AddVehicleActivity.class);
        mBundle = new Bundle();
        mBundle.putInt("vehicle_details",position);
        intent.putExtras(mBundle);
        startActivityForResult(intent,5001);
    }

    /**
     * ButterKnife.bind must run after setContentView so the annotated fields find their views, and
     * before init, which uses them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_vehicle);
        ButterKnife.bind(this);
        init();
    }

    @SuppressLint("SetTextI18n") private void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("View Vehicle");
        mButtonVehicleEdit.setVisibility(View.VISIBLE);

        position = getIntent().getIntExtra("vehicle_details",-1);
        mBooleanFrom = getIntent().getBooleanExtra("from_quotes", false);
        mBundle = getIntent().getExtras();
        // The parcelable is read from the same "vehicle_details" key; a missing or differently
        // typed value gives null, which setVehicleData ignores.
        Vehicle vehicle = mBundle.getParcelable("vehicle_details");
        if (mBooleanFrom) {
            setVehicleData(vehicle);
        } else {
            // If the lookup yields no record, mVehicle.getPosition() throws and the catch leaves
            // the fields with the layout's initial content.
            try {
                mVehicle = RealmController.with(this).getVehicle(position);
                mIntPosition = mVehicle.getPosition();
                bindVehicleData(mVehicle);
            } catch (Exception e){
            }
        }
    }

    /**
     * Fills the screen from a parcelable vehicle; an empty colour, VIN, tyre size or engine number
     * shows the not-available label instead of blank text, and a null vehicle leaves the screen
     * untouched.
     */
    private void setVehicleData(Vehicle vehicle) {
        if (vehicle != null) {
            mEditTextDescription.setText(vehicle.getDescription());
            mTextViewMake.setText(vehicle.getMaker());
            mTextViewModel.setText(vehicle.getModel());
            mTextViewYear.setText(vehicle.getYear());
            if (vehicle.getColor().equals("")) {
                mTextViewColor.setText(R.string.label_not_available);
            } else {
                mTextViewColor.setText(vehicle.getColor());
            }
            if (vehicle.getVin().equals("")) {
                mTextViewVIN.setText(R.string.label_not_available);
            } else {
                mTextViewVIN.setText(vehicle.getVin());
            }
            if (vehicle.getTyre_size().equals("")) {
                mTextViewTyreSize.setText(R.string.label_not_available);
            } else {
                mTextViewTyreSize.setText(vehicle.getTyre_size());
            }
            if (vehicle.getEngine_no().equals("")) {
                mTextViewEngineNo.setText(R.string.label_not_available);
            } else {
                mTextViewEngineNo.setText(vehicle.getEngine_no());
            }
            mEditTextRegistrationExpiry.setText(vehicle.getReg_expiry());
            mEditTextInsurenceProvider.setText(vehicle.getInsurance_company());
            // The insurance type is a numeric string. A value that is not a number, such as an
            // empty one, counts as 0, and a number outside 1 to 4 leaves the field empty because
            // type stays null.
            int insurance_type = vehicle.getInsurance_type().matches("\\d+") ? Integer.parseInt(vehicle.getInsurance_type()) : 0;
            String type = null;
            if (insurance_type == 4) {
                type = "Third Party Property Only";
            } else if (insurance_type == 3) {
                type = "Fire and Theft Only";
            } else if (insurance_type == 2) {
                type = "Comprehensive Insurance";
            } else if (insurance_type == 1) {
                type = "CTP";
            }
            // For example "3" gives "Fire and Theft Only", while "7" gives null and clears the
            // field.
            mEditTextInsurenceType.setText(type);
            mEditTextDueDateOfInsurance.setText(vehicle.getDue_date());
            mEditTextRoadSideAssistanceProvider.setText(vehicle.getRap());
            mEditTextRoadSideAssistanceExpiry.setText(vehicle.getRap_expiry());

            // Unlike bindVehicleData, the image load runs even when the path is empty.
            MyGarageHelper.loadImageVehicle(this,vehicle.getVehicle_img(), mSelectableImageViewVehiclePic, R.drawable.ph);
            // Only init calls this method, and only when mBooleanFrom is true, so this branch
            // hides the edit button.
            if (mBooleanFrom) {
                mButtonVehicleEdit.setVisibility(View.GONE);
            } else {
                mButtonVehicleEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same field mapping as setVehicleData but for a stored VehicleDB; called from init and again
     * after a successful edit, so it must overwrite every field it sets.
     */
    private void bindVehicleData(VehicleDB vehicle) {
        if (vehicle != null) {
            mEditTextDescription.setText(vehicle.getDescription());
            mTextViewMake.setText(vehicle.getMaker());
            mTextViewModel.setText(vehicle.getModel());
            mTextViewYear.setText(vehicle.getYear());
            if (vehicle.getTyre_size().equals("")) {
                mTextViewTyreSize.setText(R.string.label_not_available);
            } else {
                mTextViewTyreSize.setText(vehicle.getTyre_size());
            }
            if (vehicle.getEngine_no().equals("")) {
                mTextViewEngineNo.setText(R.string.label_not_available);
            } else {
                mTextViewEngineNo.setText(vehicle.getEngine_no());
            }
            if (vehicle.getVin().equals("")) {
                mTextViewVIN.setText(R.string.label_not_available);
            } else {
                mTextViewVIN.setText(vehicle.getVin());
            }
            if (vehicle.getColor().equals("")) {
                mTextViewColor.setText(R.string.label_not_available);
            } else {
                mTextViewColor.setText(vehicle.getColor());
            }
            mEditTextRegistrationExpiry.setText(vehicle.getReg_expiry());
            mEditTextInsurenceProvider.setText(vehicle.getInsurance_company());
            // Same parsing as setVehicleData: non-digit text becomes 0, and only 1 to 4 map to a
            // label.
            int insurance_type = vehicle.getInsurance_type().matches("\\d+") ? Integer.parseInt(vehicle.getInsurance_type()) : 0;
            String type = null;
            if (insurance_type == 4) {
                type = "Third Party Property Only";
            } else if (insurance_type == 3) {
                type = "Fire and Theft Only";
            } else if (insurance_type == 2) {
                type = "Comprehensive Insurance";
            } else if (insurance_type == 1) {
                type = "CTP";
            }
            mEditTextInsurenceType.setText(type);
            mEditTextDueDateOfInsurance.setText(vehicle.getDue_date());
            mEditTextRoadSideAssistanceProvider.setText(vehicle.getRap());
            mEditTextRoadSideAssistanceExpiry.setText(vehicle.getRap_expiry());
            // An empty path skips the load, so on a rebind the previously shown picture stays.
            if (!vehicle.getVehicle_img().equals("")) {
                MyGarageHelper.loadImageVehicle(this, vehicle.getVehicle_img(), mSelectableImageViewVehiclePic, R.drawable.ph);
            }
            if (mBooleanFrom) {
                mButtonVehicleEdit.setVisibility(View.GONE);
            } else {
                mButtonVehicleEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles only request 5001 with RESULT_OK, where data is used without a null check. A missing
     * "result" extra (-1) closes the screen; otherwise the record at the returned position is
     * reloaded.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5001) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                // This local shadows the field, so the field keeps the original position that
                // onClickBack later returns.
                int position = bundle.getInt("result", -1);
                if (position == -1) {
                    finish();
                } else {
                    result = RealmController.with(this).getVehicle(position);
                    // A reloaded record with a null maker closes the screen instead of being
                    // bound.
                    if(result.getMaker()==null){
                        finish();
                    } else {
                        bindVehicleData(result);
                    }
                }
            }
        }
    }
}
