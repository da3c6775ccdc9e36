/*
 * Screen for adding a new vehicle or editing a stored one. onCreate binds the views, and init
 * picks the mode: a Realm VehicleDB found at the intent's position fills the form and the date
 * pickers; otherwise the screen adds a vehicle. Save checks the form and sends it as multipart
 * through MyGarageServiceManager. The reply arrives on the event bus as AddVehicleEvent, which
 * inserts or updates the Realm record, schedules reminders and finishes with a result. Delete goes
 * through a confirm dialog and DeleteVehicleEvent. A photo goes from a picker to CropImageActivity
 * and comes back through MyGarageArrayList.mUri, read in onRestart.
 */
package au.em.mygarage.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.SchedulingAlarms.Scheduler;
import au.em.mygarage.Utils.FileUtils;
import au.em.mygarage.dialog.InsuranceTypeDialogFragment;
import au.em.mygarage.helper.MyGarageArrayList;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.VehicleDB;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.AddVehicleEvent;
import au.em.mygarage.services.events.DeleteVehicleEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.models.User;
import au.em.mygarage.services.models.Vehicle;
import au.em.mygarage.services.requests.DeleteVehicleRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * ImagePickerCallback makes both pickers report to onImagesChosen, and the dialog listener lets
 * InsuranceTypeDialogFragment report a choice through selectedInsurance.
 */
public class AddVehicleActivity extends BaseActivity implements ImagePickerCallback,
        InsuranceTypeDialogFragment.InsuranceTypeDialogListener {

    /**
     * Filled by AddVehicleActivity$$InjectAdapter.injectMembers; actionSave and actionDelete both
     * call it, so it has to be set before either can run.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;

    /**
     * Output path returned by CameraImagePicker.pickImage, kept so onActivityResult can
     * reinitialize a fresh camera picker if mCameraPicker is null when the result arrives.
     */
    private String pickerPath;

    @BindView(R.id.btn_save)
    Button mButtonSave;

    @BindView(R.id.et_description)
    EditText mEditTextDescription;

    @BindView(R.id.et_make)
    EditText mEditTextMake;

    @BindView(R.id.et_model)
    EditText mEditTextModel;

    @BindView(R.id.et_year)
    EditText mEditTextYear;

    @BindView(R.id.et_vin)
    EditText mEditTextVIN;

    @BindView(R.id.et_engine_no)
    EditText mEditTextEngineNo;

    @BindView(R.id.et_color)
    EditText mEditTextColor;

    @BindView(R.id.et_insurance_Provider)
    EditText mEditTextInsurenceProvider;

    @BindView(R.id.et_insurance_type)
    TextView mEditTextInsurenceType;

    @BindView(R.id.et_due_date_of_insurance)
    TextView mEditTextDueDateOfInsurance;

    @BindView(R.id.et_road_side_assistance_expiry)
    TextView mEditTextRoadSideAssistanceExpiry;

    @BindView(R.id.et_roadside_assistance_provider)
    EditText mEditTextRoadSideAssistanceProvider;

    @BindView(R.id.et_registration_expiry)
    TextView mEditTextRegistrationExpiry;

    /**
     * The three calendars start at the current time and hold the last date picked in each dialog;
     * each is written only by its own listener.
     */
    private Calendar mCalendar1 = Calendar.getInstance();

    private Calendar mCalendar2 = Calendar.getInstance();

    private Calendar mCalendar3 = Calendar.getInstance();

    /**
     * Dialog 1 sets registration expiry (listener re), dialog 2 the insurance due date (ddoi),
     * dialog 3 roadside assistance expiry (rsae). init builds dialog 3 from mCalendar2's fields,
     * while its listener writes mCalendar3.
     */
    DatePickerDialog mDatePicker1, mDatePicker2, mDatePicker3;

    @BindView(R.id.et_tyre_size)
    EditText mEditTextTyreSize;

    @BindView(R.id.btn_delete_vehicle)
    Button mButtonDeleteVehicle;

    @BindView(R.id.ibtn_add_vehicle_pic)
    ImageButton mImageButtonAddVehiclePic;

    @BindView(R.id.siv_vehicle_pic)
    SelectableRoundedImageView mSelectableImageViewVehiclePic;

    private ImagePicker mImagePicker;

    private CameraImagePicker mCameraPicker;

    public File mPhotoFile;

    /**
     * Left empty in add mode and sent that way as vehicle_id. In edit mode it holds the stored id
     * as text, which actionDelete parses back to an int; init makes the delete button visible only
     * in the edit branch.
     */
    private String mStringVehicleId = "";

    /**
     * Realm record for the vehicle being edited, or null in add mode. The edit branch of
     * onEvent(AddVehicleEvent) writes through it inside a transaction.
     */
    private VehicleDB mVehicle;

    private User mUser;

    private DeleteVehicleRequest mDeleteVehicleRequest;

    /**
     * Cropped image URI taken from MyGarageArrayList.mUri in onRestart. While it is null, save
     * sends no image part.
     */
    private String mStringUri;

    /**
     * Set from the stored vehicle in edit mode and by selectedInsurance. It stays 0 until a type
     * is known, and that value is what save sends.
     */
    private int mIntInsuranceTypeId;

    /**
     * Intent extra "vehicle_details", or -1 when absent. It is used to find the record, to delete
     * it, as the reminder key, and as the result of an edit.
     */
    int position;

    /**
     * Set by init; onEvent(AddVehicleEvent) uses it to choose between inserting a new record and
     * updating mVehicle.
     */
    boolean addVehicle = false;

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        MyGarageHelper.hideKeyboard(this, view);
        onBackPressed();
    }

    @OnClick(R.id.ibtn_calender)
    public void onClickRECalender(View view) {
        MyGarageHelper.hideKeyboard(this, view);
        actionRECalender();
    }

    @OnClick(R.id.btn_calender_2)
    public void onClickDDOICalender(View view) {
        MyGarageHelper.hideKeyboard(this, view);
        actionDDOICalender();
    }

    /**
     * Tapping these read-only text fields only hides the keyboard; values are chosen through the
     * separate calendar and insurance-type buttons.
     */
    @OnClick(R.id.et_due_date_of_insurance)
    public void onClickDDOI(View view) {
        MyGarageHelper.hideKeyboard(this, view);
    }

    @OnClick(R.id.et_insurance_type)
    public void onClickIType(View view) {
        MyGarageHelper.hideKeyboard(this, view);
    }

    @OnClick(R.id.et_registration_expiry)
    public void onClickRegistrationExpiry(View view) {
        MyGarageHelper.hideKeyboard(this, view);
    }

    @OnClick(R.id.et_road_side_assistance_expiry)
    public void onClickRoadAssistanceExpiry(View view) {
        MyGarageHelper.hideKeyboard(this, view);
    }

    @OnClick(R.id.btn_calender_3)
    public void onClickRSAECalender(View view) {
        MyGarageHelper.hideKeyboard(this, view);
        actionRSAECalender();
    }

    /**
     * Builds the confirmation from the alert_confirmation layout. Only Yes calls actionDelete,
     * which just sends the request; the local record is removed later in
     * onEvent(DeleteVehicleEvent).
     */
    @OnClick(R.id.btn_delete_vehicle)
    public void onClickDelete(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicleActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.alert_confirmation, null);
        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();
        final Button yesButton = (Button) dialogLayout.findViewById(R.id.btn_yes);
        final Button noButton = (Button) dialogLayout.findViewById(R.id.btn_no);
        final TextView tv_title = (TextView) dialogLayout.findViewById(R.id.tv_title);
        final TextView contentText = (TextView) dialogLayout.findViewById(R.id.tv_content);
        yesButton.setVisibility(View.VISIBLE);
        noButton.setVisibility(View.VISIBLE);
        tv_title.setText("Confirmation");
        contentText.setText("Are you sure you want to delete?");
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDelete();
                alertDialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    @OnClick(R.id.btn_save)
    public void onClickSave(View view) {
        actionSave();
    }

    @OnClick(R.id.ibtn_insurance_type)
    public void onClickInsuranceType(View view) {
        actionInsuranceType();
    }

    /**
     * From Android 6.0 (API 23) on, camera and storage access needs a runtime grant, so
     * permissions are checked first; below that the chooser opens directly.
     */
    @OnClick(R.id.ibtn_add_vehicle_pic)
    public void onClickAddVehiclePic(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            accessPermissions();
        else
            actionAddVehiclePic();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_vehicle);

        ButterKnife.bind(this);

        init();
    }

    private void init() {

        // The toolbar's own title is hidden; mTextViewToolbarTitle shows the heading instead and
        // switches to "Edit Vehicle" only when the edit block finishes.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        mTextViewToolbarTitle.setText("Add Vehicle");

        // The pickers are created before the stored vehicle is loaded so that updateDate can move
        // them to its dates; otherwise they open on today.
        mDatePicker1 = new DatePickerDialog(this, re, mCalendar1
                .get(Calendar.YEAR), mCalendar1.get(Calendar.MONTH),
                mCalendar1.get(Calendar.DAY_OF_MONTH));

        mDatePicker2 = new DatePickerDialog(this, ddoi, mCalendar2
                .get(Calendar.YEAR), mCalendar2.get(Calendar.MONTH),
                mCalendar2.get(Calendar.DAY_OF_MONTH));

        mDatePicker3 = new DatePickerDialog(this, rsae, mCalendar2
                .get(Calendar.YEAR), mCalendar2.get(Calendar.MONTH),
                mCalendar2.get(Calendar.DAY_OF_MONTH));

        mButtonSave.setVisibility(View.VISIBLE);

        // normalise the tyre size so it ends with a single inch mark
        mEditTextTyreSize.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Runs both when the field gains and when it loses focus. Typed 17 or 17" becomes
                // 17", and 1"7 becomes 17". A blank field is left as it is, because the length
                // check uses the trimmed text before quotes are removed.
                String strTyreSize = mEditTextTyreSize.getText().toString().trim();
                String strRemovedQuotes = strTyreSize.replaceAll("\"", "");
                if (strTyreSize.length() > 0) {
                    mEditTextTyreSize.setText(strRemovedQuotes + "\"");
                }
            }
        });

        // When getVehicle finds no record, mVehicle is null and the screen runs in add mode.
        position = getIntent().getIntExtra("vehicle_details", -1);
        mVehicle = RealmController.with(this).getVehicle(position);
        if (mVehicle != null) {

            // Edit mode: the server's reply will overwrite mVehicle in place instead of inserting
            // a new record.
            addVehicle = false;

            mStringVehicleId = String.valueOf(mVehicle.getVehicle_id());

            // Each setSelection puts the cursor at the end of the loaded text.
            mEditTextDescription.setText(mVehicle.getDescription());
            mEditTextDescription.setSelection(mEditTextDescription.getText().length());
            mEditTextMake.setText(mVehicle.getMaker());
            mEditTextMake.setSelection(mEditTextMake.getText().length());
            mEditTextModel.setText(mVehicle.getModel());
            mEditTextModel.setSelection(mEditTextModel.getText().length());
            mEditTextYear.setText(mVehicle.getYear());
            mEditTextYear.setSelection(mEditTextYear.getText().length());
            mEditTextVIN.setText(mVehicle.getVin());
            mEditTextVIN.setSelection(mEditTextVIN.getText().length());
            mEditTextColor.setText(mVehicle.getColor());
            mEditTextColor.setSelection(mEditTextColor.getText().length());
            mEditTextTyreSize.setText(mVehicle.getTyre_size());
            mEditTextTyreSize.setSelection(mEditTextTyreSize.getText().length());
            mEditTextEngineNo.setText(mVehicle.getEngine_no());
            mEditTextEngineNo.setSelection(mEditTextEngineNo.getText().length());
            mEditTextInsurenceProvider.setText(mVehicle.getInsurance_company());
            mEditTextInsurenceProvider.setSelection(mEditTextInsurenceProvider.getText().length());


            // Any failure in this block, such as a null field or a date that is neither blank nor
            // in dd/MM/yyyy, jumps to the empty catch. Every later step is then skipped, so the
            // image, the "Edit Vehicle" title and the delete button are left unset.
            try {

                // Insurance type ids 1 to 4 map to labels. Any other number leaves the field text
                // unchanged, and a type that is not a number, such as a blank one, counts as 0.
                int ins_type = mVehicle.getInsurance_type().matches("\\d+") ? Integer.parseInt(mVehicle.getInsurance_type()) : 0;
                // Stored here so that saving without choosing a type again keeps the vehicle's
                // current type.
                mIntInsuranceTypeId = ins_type;
                if (ins_type == 1) {
                    mEditTextInsurenceType.setText("CTP");
                }
                if (ins_type == 2) {
                    mEditTextInsurenceType.setText("Comprehensive Insurance");
                }
                if (ins_type == 3) {
                    mEditTextInsurenceType.setText("Fire and Theft Only");
                }
                if (ins_type == 4) {
                    mEditTextInsurenceType.setText("Third Party Property Only");
                }
                // stored dates are in dd/MM/yyyy form
                mEditTextRegistrationExpiry.setText(mVehicle.getReg_expiry());
                // Slices dd/MM/yyyy by position: day from chars 0-1, month from 3-4, year from
                // 6-9. A blank date leaves its picker on today.
                String reg_date = mVehicle.getReg_expiry();
                if (!reg_date.trim().isEmpty()) {
                    // A one-character value such as "7" is parsed whole as day, month and year. A
                    // value of two or three characters throws at the month slice (3 to 5) and goes
                    // to the catch.
                    int dayreg = Integer.parseInt(reg_date.length() < 2 ? reg_date : reg_date.substring(0, 2));
                    int monthreg = Integer.parseInt(reg_date.length() < 2 ? reg_date : reg_date.substring(3, 5));
                    int yearreg = Integer.parseInt(reg_date.length() < 4 ? reg_date : reg_date.substring(6, 10));
                    // DatePicker months count from 0, so a stored MM of 12 becomes 11 here.
                    mDatePicker1.updateDate(yearreg, (monthreg - 1), dayreg);
                }
                mEditTextDueDateOfInsurance.setText(mVehicle.getDue_date());
                String due_date = mVehicle.getDue_date();
                if (!due_date.trim().isEmpty()) {
                    // Same slicing as the registration date, here moving the insurance due-date
                    // picker.
                    int day = Integer.parseInt(due_date.length() < 2 ? due_date : due_date.substring(0, 2));
                    int month = Integer.parseInt(due_date.length() < 2 ? due_date : due_date.substring(3, 5));
                    int year = Integer.parseInt(due_date.length() < 4 ? due_date : due_date.substring(6, 10));
                    mDatePicker2.updateDate(year, (month - 1), day);
                }
                mEditTextRoadSideAssistanceExpiry.setText(mVehicle.getRap_expiry());
                String rsae = mVehicle.getRap_expiry();
                if (!rsae.trim().isEmpty()) {
                    // Same slicing again, for the roadside assistance picker.
                    int dayrsae = Integer.parseInt(rsae.length() < 2 ? rsae : rsae.substring(0, 2));
                    int monthrsae = Integer.parseInt(rsae.length() < 2 ? rsae : rsae.substring(3, 5));
                    int yearrsae = Integer.parseInt(rsae.length() < 4 ? rsae : rsae.substring(6, 10));
                    mDatePicker3.updateDate(yearrsae, (monthrsae - 1), dayrsae);
                }
                mEditTextRoadSideAssistanceProvider.setText(mVehicle.getRap());
                mEditTextRoadSideAssistanceProvider.setSelection(mEditTextRoadSideAssistanceProvider.getText().length());
                // Loads the stored picture into the round view. actionSave refuses to send while
                // that view has no drawable, so an edit is blocked until an image is shown there.
                if (!mVehicle.getVehicle_img().equals(""))
                    MyGarageHelper.loadImageVehicle(this, mVehicle.getVehicle_img(), mSelectableImageViewVehiclePic, R.drawable.ph);
                // The add-picture button turns into an edit icon once a picture exists; onRestart
                // does the same after a crop.
                mImageButtonAddVehiclePic.setBackgroundResource(R.drawable.edit);
                mTextViewToolbarTitle.setText("Edit Vehicle");
                mButtonDeleteVehicle.setVisibility(View.VISIBLE);

            } catch (Exception ex) {
            }

        } else

            addVehicle = true;
    }

    /**
     * Chooser built from the add_pic layout. The photo and gallery options each start their picker
     * and then dismiss the dialog.
     */
    private void actionAddVehiclePic() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.add_pic, null);
        builder.setView(dialogLayout);
        final android.app.AlertDialog alertDialog = builder.create();
        LinearLayout takePhoto = (LinearLayout) dialogLayout.findViewById(R.id.ll_take_a_photo);
        LinearLayout library = (LinearLayout) dialogLayout.findViewById(R.id.ll_choose_from_gallery);
        LinearLayout cancel = (LinearLayout) dialogLayout.findViewById(R.id.ll_cancel);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTakePhoto();
                alertDialog.dismiss();
            }
        });
        library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseFromLibrary();
                alertDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * The picker reports to onImagesChosen through this activity. pickImage returns the capture
     * path, which is kept in pickerPath for onActivityResult.
     */
    private void onClickTakePhoto() {
        mCameraPicker = new CameraImagePicker(this);
        mCameraPicker.setImagePickerCallback(this);
        mCameraPicker.shouldGenerateMetadata(true);
        mCameraPicker.shouldGenerateThumbnails(true);
        pickerPath = mCameraPicker.pickImage();

    }

    /**
     * Gallery picker with request id 1234. ensureMaxSize caps the picked image at 5090 by 5090
     * pixels, and thumbnails are generated because onImagesChosen uses the thumbnail path.
     */
    private void onClickChooseFromLibrary() {

        mImagePicker = new ImagePicker(this);
        mImagePicker.setRequestId(1234);
        mImagePicker.ensureMaxSize(5090, 5090);
        mImagePicker.shouldGenerateMetadata(true);
        mImagePicker.shouldGenerateThumbnails(true);
        mImagePicker.setImagePickerCallback(this);
        Bundle bundle = new Bundle();
        bundle.putInt("android.intent.extras.CAMERA_FACING", 1);
        mImagePicker.pickImage();
    }

    /**
     * Saves the picked date in mCalendar1 and shows it as dd/MM/yyyy, the form init slices when
     * the vehicle is reloaded. monthOfYear arrives 0-based, so index 0 prints as 01, and Locale.US
     * keeps the digits ASCII.
     */
    DatePickerDialog.OnDateSetListener re = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear,
                              int dayOfEachMonth) {

            mCalendar1.set(Calendar.YEAR, year);
            mCalendar1.set(Calendar.MONTH, monthOfYear);
            mCalendar1.set(Calendar.DAY_OF_MONTH, dayOfEachMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            mEditTextRegistrationExpiry.setText(sdf.format(mCalendar1.getTime()));

        }
    };

    /**
     * In edit mode init has already moved this dialog to the stored registration date.
     */
    private void actionRECalender() {
        mDatePicker1.show();
        DatePicker datePicker = mDatePicker1.getDatePicker();
    }

    /**
     * Same as re, but for the insurance due date and mCalendar2.
     */
    DatePickerDialog.OnDateSetListener ddoi = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear,
                              int dayOfEachMonth) {

            mCalendar2.set(Calendar.YEAR, year);
            mCalendar2.set(Calendar.MONTH, monthOfYear);
            mCalendar2.set(Calendar.DAY_OF_MONTH, dayOfEachMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            mEditTextDueDateOfInsurance.setText(sdf.format(mCalendar2.getTime()));

        }
    };

    private void actionDDOICalender() {

        mDatePicker2.show();
        DatePicker datePicker = mDatePicker2.getDatePicker();
    }

    /**
     * Same as re, but for roadside assistance expiry and mCalendar3.
     */
    DatePickerDialog.OnDateSetListener rsae = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear,
                              int dayOfEachMonth) {

            mCalendar3.set(Calendar.YEAR, year);
            mCalendar3.set(Calendar.MONTH, monthOfYear);
            mCalendar3.set(Calendar.DAY_OF_MONTH, dayOfEachMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            mEditTextRoadSideAssistanceExpiry.setText(sdf.format(mCalendar3.getTime()));

        }
    };

    private void actionRSAECalender() {

        mDatePicker3.show();
        DatePicker datePicker = mDatePicker3.getDatePicker();
    }

    /**
     * Uses the same accessToken and api_key as save. The outcome arrives on the event bus as
     * DeleteVehicleEvent or FailedEvent.
     */
    private void actionDelete() {

        mDeleteVehicleRequest = new DeleteVehicleRequest();
        mDeleteVehicleRequest.token = accessToken;
        mDeleteVehicleRequest.api_key = MyGarageConstant.api_key;
        mDeleteVehicleRequest.vehicle_id = Integer.parseInt(mStringVehicleId);
        mMyGarageServiceManager.deleteVehicle(mDeleteVehicleRequest);
    }

    /**
     * The record is looked up again by position and removed inside a Realm transaction, as Realm
     * requires for changes to stored objects. Reminders are then rescheduled. The result extra -1
     * is the same value a new vehicle returns, while an edit returns its position.
     */
    @Subscribe
    public void onEvent(DeleteVehicleEvent deleteVehicleEvent) {

        MyGarageHelper.showToast(this, "Vehicle deleted successfully.");

        realm.beginTransaction();
        RealmController.with(AddVehicleActivity.this).getVehicle(position).removeFromRealm();
        realm.commitTransaction();
        Scheduler.setReminder(this);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", -1);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The fragment reports the chosen id and label back through selectedInsurance.
     */
    private void actionInsuranceType() {
        FragmentManager fm = getSupportFragmentManager();

        InsuranceTypeDialogFragment ITD = InsuranceTypeDialogFragment.newInstance(this);
        ITD.show(fm, "");
    }

    /**
     * Checks stop at the first failure, in this order: image, description, make, model, then year.
     * Year only has to be exactly 4 characters, so "98" fails with "Invalid year." and "1998"
     * passes. Every other field is optional and sent trimmed as typed.
     */
    private void actionSave() {


        String strDescription = mEditTextDescription.getText().toString().trim();
        String strMake = mEditTextMake.getText().toString().trim();
        String strModel = mEditTextModel.getText().toString().trim();
        String strYear = mEditTextYear.getText().toString().trim();
        String strVIN = mEditTextVIN.getText().toString().trim();
        String strColor = mEditTextColor.getText().toString().trim();
        String strTyreSize = mEditTextTyreSize.getText().toString().trim();
        String strEngineNo = mEditTextEngineNo.getText().toString().trim();
        String strRE = mEditTextRegistrationExpiry.getText().toString().trim();
        String strInsuranceProvider = mEditTextInsurenceProvider.getText().toString().trim();
        String strInsuranceTypeId = String.valueOf(mIntInsuranceTypeId);
        String strDDOI = mEditTextDueDateOfInsurance.getText().toString().trim();
        String strRoadSideProvider = mEditTextRoadSideAssistanceProvider.getText().toString().trim();
        String strRSAE = mEditTextRoadSideAssistanceExpiry.getText().toString().trim();

        // The drawable is null until either the stored image or a cropped one has been loaded into
        // the view.
        if (mSelectableImageViewVehiclePic.getDrawable() == null) {
            MyGarageHelper.showToast(this, "Vehicle image required.");
            return;
        } else if (strDescription == null || TextUtils.isEmpty(strDescription)) {
            mEditTextDescription.setError("Description required.");
            mEditTextDescription.requestFocus();
            return;
        } else if (strMake == null || TextUtils.isEmpty(strMake)) {
            mEditTextMake.setError("Make required.");
            mEditTextMake.requestFocus();
            return;
        } else if (strModel == null || TextUtils.isEmpty(strModel)) {
            mEditTextModel.setError("Model required.");
            mEditTextModel.requestFocus();
            return;
        } else if (strYear == null || TextUtils.isEmpty(strYear)) {
            mEditTextYear.setError("Year required.");
            mEditTextYear.requestFocus();
            return;
        } else if (strYear.length() != 4) {
            mEditTextYear.setError("Invalid year.");
            mEditTextYear.requestFocus();
            return;
        } else {

            // create part for file
            MultipartBody.Part body = null;
            // The image part is attached only after a photo was picked and cropped. The upload uses
            // the cropped URI from onRestart, not mPhotoFile.
            if (mStringUri != null)
                body = FileUtils.prepareFilePart("vehicle_img", Uri.parse(mStringUri), AddVehicleActivity.this);

            // create a map of data to pass along

            RequestBody token = FileUtils.createPartFromString(accessToken);
            RequestBody api_key = FileUtils.createPartFromString(MyGarageConstant.api_key);
            RequestBody vehicle_id = FileUtils.createPartFromString(mStringVehicleId);
            RequestBody description = FileUtils.createPartFromString(strDescription);
            RequestBody maker = FileUtils.createPartFromString(strMake);
            RequestBody model = FileUtils.createPartFromString(strModel);
            RequestBody year = FileUtils.createPartFromString(strYear);
            RequestBody vin = FileUtils.createPartFromString(strVIN);
            RequestBody color = FileUtils.createPartFromString(strColor);
            RequestBody tyre_size = FileUtils.createPartFromString(strTyreSize);
            RequestBody engine_no = FileUtils.createPartFromString(strEngineNo);
            RequestBody reg_expiry = FileUtils.createPartFromString(strRE);
            RequestBody insurance_company = FileUtils.createPartFromString(strInsuranceProvider);
            RequestBody insurance_type = FileUtils.createPartFromString(strInsuranceTypeId);
            RequestBody due_date = FileUtils.createPartFromString(strDDOI);
            RequestBody rap = FileUtils.createPartFromString(strRoadSideProvider);
            RequestBody rap_expiry = FileUtils.createPartFromString(strRSAE);

            // The map keys are the server's form field names; token and api_key travel as text
            // parts alongside the vehicle fields.
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("vehicle_id", vehicle_id);
            map.put("description", description);
            map.put("maker", maker);
            map.put("model", model);
            map.put("year", year);
            map.put("color", color);
            map.put("vin", vin);
            map.put("engine_no", engine_no);
            map.put("tyre_size", tyre_size);
            map.put("reg_expiry", reg_expiry);
            map.put("insurance_company", insurance_company);
            map.put("insurance_type", insurance_type);
            map.put("due_date", due_date);
            map.put("rap", rap);
            map.put("rap_expiry", rap_expiry);
            map.put("token", token);
            map.put("api_key", api_key);

            // Add and edit use the same call; an empty vehicle_id marks a new vehicle. The reply
            // arrives as AddVehicleEvent or FailedEvent.
            mMyGarageServiceManager.addVehicle(map, body);

        }
    }

    /**
     * Stores the vehicle as the server returned it, not as typed in the form, so any change the
     * server makes to a field is what lands in Realm.
     */
    @Subscribe
    public void onEvent(AddVehicleEvent addVehicleEvent) {

        Vehicle result = addVehicleEvent.result;

        if (addVehicle) {

            // Built unmanaged and then copied into Realm inside a transaction.
            VehicleDB mVehicleDB = new VehicleDB();
            mVehicleDB.setColor(result.getColor());
            mVehicleDB.setDescription(result.getDescription());
            mVehicleDB.setEngine_no(result.getEngine_no());
            mVehicleDB.setInsurance_company(result.getInsurance_company());
            mVehicleDB.setInsurance_type(result.getInsurance_type());
            mVehicleDB.setMaker(result.getMaker());
            mVehicleDB.setModel(result.getModel());
            mVehicleDB.setVehicle_id(result.getVehicle_id());
            mVehicleDB.setVin(result.getVin());
            mVehicleDB.setVehicle_img(result.getVehicle_img());
            // A new vehicle goes after the stored ones, as the list stores it when it reloads:
            // with 2 stored (0 and 1), it gets position 2.
            mVehicleDB.setPosition(RealmController.with(this).getVehicle().size());
            mVehicleDB.setYear(result.getYear());
            mVehicleDB.setTyre_size(result.getTyre_size());
            mVehicleDB.setRap(result.getRap());
            mVehicleDB.setDue_date(result.getDue_date());
            mVehicleDB.setRap_expiry(result.getRap_expiry());
            mVehicleDB.setReg_expiry(result.getReg_expiry());

            realm.beginTransaction();
            realm.copyToRealm(mVehicleDB);
            realm.commitTransaction();
            // Schedules registration, roadside assistance and insurance reminders from the
            // server's dates, keyed by the new record's position.
            Scheduler.setReminderOne(this, result.getReg_expiry(), result.getRap_expiry(), result.getDue_date(), mVehicleDB.getPosition());
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", -1);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            realm.beginTransaction();
            mVehicle.setColor(result.getColor());
            mVehicle.setDescription(result.getDescription());
            mVehicle.setDue_date(result.getDue_date());
            mVehicle.setEngine_no(result.getEngine_no());
            mVehicle.setInsurance_company(result.getInsurance_company());
            mVehicle.setInsurance_type(result.getInsurance_type());
            mVehicle.setMaker(result.getMaker());
            mVehicle.setModel(result.getModel());
            mVehicle.setVehicle_id(result.getVehicle_id());
            mVehicle.setVin(result.getVin());
            mVehicle.setVehicle_img(result.getVehicle_img());
            mVehicle.setPosition(position);
            mVehicle.setYear(result.getYear());
            mVehicle.setTyre_size(result.getTyre_size());
            mVehicle.setRap_expiry(result.getRap_expiry());
            mVehicle.setRap(result.getRap());
            mVehicle.setReg_expiry(result.getReg_expiry());
            realm.commitTransaction();
            Scheduler.setReminderOne(this, result.getReg_expiry(), result.getRap_expiry(), result.getDue_date(), position);
            Intent returnIntent = new Intent();
            // Returns the edited vehicle's position; an added vehicle returns -1 instead.
            returnIntent.putExtra("result", position);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }

    }

    /**
     * With a network connection the server's error code is turned into a message; without one, a
     * generic network warning is shown.
     */
    @Subscribe
    public void onEvent(FailedEvent failedEvent) {

        if (MyGarageHelper.isNetworkAvailable(this))
            MyGarageHelper.showToast(this, MyGarageHelper.getErrorMessage(getApplicationContext(), failedEvent.mErrorCode));
        else
            MyGarageHelper.showToast(this, "Please check your network connection.");
    }

    /**
     * Only the first chosen image is used, and an empty list would throw on get(0). The crop
     * screen is opened with startActivity, not for a result, so the cropped image returns through
     * MyGarageArrayList.mUri, which onRestart reads.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {

        mPhotoFile = new File(list.get(0).getThumbnailPath());

        Intent intent = new Intent(getApplicationContext(), CropImageActivity.class);
        intent.putExtra("image_url", mPhotoFile.toString());
        intent.putExtra("type", "vehicle");
        startActivity(intent);
    }

    @Override
    public void onError(String s) {

    }

    /**
     * Only RESULT_OK results are passed on. If the activity was recreated and lost its pickers,
     * new ones are created; the camera picker is reinitialized with pickerPath so it can find the
     * captured file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {

                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker(this);
                    mImagePicker.setImagePickerCallback(this);
                }
                mImagePicker.submit(data);

            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {

                if (mCameraPicker == null) {
                    mCameraPicker = new CameraImagePicker(this);
                    mCameraPicker.setImagePickerCallback(this);
                    mCameraPicker.reinitialize(pickerPath);
                }

                mCameraPicker.submit(data);
            }
        }

    }

    /**
     * Runs when the user comes back from CropImageActivity. mUri is cleared after it is read so
     * that a later restart does not load the same image again.
     */
    @Override
    protected void onRestart() {

        super.onRestart();

        if (MyGarageArrayList.mUri != null) {
            MyGarageHelper.loadImageVehicle(AddVehicleActivity.this, MyGarageArrayList.mUri, mSelectableImageViewVehiclePic, R.drawable.ph);
            mImageButtonAddVehiclePic.setBackgroundResource(R.drawable.edit);
            mStringUri = MyGarageArrayList.mUri;
            MyGarageArrayList.mUri = null;
        }
    }

    /**
     * All three permissions must be granted to open the chooser. Otherwise they are requested with
     * code 5004, and onRequestPermissionsResult carries on.
     */
    public void accessPermissions() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            actionAddVehiclePic();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 5004);
        }
    }

    /**
     * Collects the requested permissions for which shouldShowRequestPermissionRationale returned
     * false.
     */
    private List<String> grantedPermissionList = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 5004) {

//Permissions granted
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                actionAddVehiclePic();

            } else {

                for (String permission : permissions) {

                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                        grantedPermissionList.add(permission);
                }

                // The snackbar appears when at least one permission would still show a rationale.
                // For example, with 3 requested and 2 added to the list, 2 != 3 and the snackbar
                // shows; if all 3 are added, none appears.
                if (permissions.length != grantedPermissionList.size()) {

                    grantedPermissionList.clear();

                    Snackbar snackbar = Snackbar.make(getCurrentFocus(), "Permission required.", Snackbar.LENGTH_LONG);
                    snackbar.setAction(getResources().getString(R.string.label_grant), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens this app's details page in system settings, where the user can
                            // grant the permissions by hand.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    });

                    snackbar.show();
                }
            }
        }
    }

    /**
     * Keeps the id for save, which sends it as insurance_type, and shows the label in the field.
     */
    @Override
    public void selectedInsurance(int insurenceID, String insurence) {

        mIntInsuranceTypeId = insurenceID;
        mEditTextInsurenceType.setText(insurence);
    }
}
