/*
 * Lets a user edit a supplier profile and send it to the server. onCreate binds the views, and
 * init fills them from the profile parsed from stringUser. For a picture, the add button checks
 * permissions on Android M and later, then shows a camera-or-gallery dialog; onActivityResult
 * hands the picker result back, onImagesChosen starts CropImageActivity, and onRestart reads the
 * cropped URI from the shared MyGarageArrayList.mUri. For an address, actionClickLocation opens
 * Places autocomplete with request code 1, and onActivityResult stores the address and
 * coordinates. Update validates the form, builds multipart parts and calls updateProfile, and the
 * outcome comes back to the two @Subscribe handlers.
 */
package au.em.mygarage.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.Utils.FileUtils;
import au.em.mygarage.helper.MyGarageArrayList;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.UpdateProfileEvent;
import au.em.mygarage.services.models.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the ImagePickerCallback for both the camera and the gallery picker, so either source
 * ends in onImagesChosen.
 */
public class EditSupplierActivity extends BaseActivity implements ImagePickerCallback {

    /**
     * Code for the combined storage-and-camera permission request; onRequestPermissionsResult acts
     * only on results carrying it.
     */
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.iv_profile_pic)
    ImageView mImageViewProfilePic;

    @BindView(R.id.ibtn_add_profile_pic)
    ImageButton mImageButtonAddProfilePic;

    @BindView(R.id.et_first_name)
    EditText mEditTextFirstName;

    @BindView(R.id.et_last_name)
    EditText mEditTextLasttName;

    @BindView(R.id.et_user_name)
    EditText mEditTextUserName;

    @BindView(R.id.et_contact)
    EditText mEditTextContact;

    @BindView(R.id.et_email)
    EditText mEditTextEmail;

    @BindView(R.id.et_address)
    EditText mEditTextAddress;

    @BindView(R.id.et_abn)
    EditText mEditTextAbn;

    @BindView(R.id.et_description)
    EditText mEditTextDescription;

    @BindView(R.id.btn_update)
    Button mButtonUpdate;

    /**
     * Profile parsed from stringUser in init; stays null when that string is empty.
     */
    private User mUser;
    /**
     * URI string of the cropped image, taken from MyGarageArrayList.mUri in onRestart; together
     * with mPhotoFile it decides whether an image part is uploaded.
     */
    private String mStringUri;
    /**
     * Pickers are kept in fields so onActivityResult can submit the returned data to the instance
     * that started the pick, or make a new one if the field is null.
     */
    private CameraImagePicker mCameraPicker;
    private ImagePicker mImagePicker;
    /**
     * Path returned by the camera picker, used to reinitialize a newly made CameraImagePicker in
     * onActivityResult.
     */
    private String pickerPath;
    /**
     * Coordinates sent with the update; seeded from the saved user in init and replaced when a
     * place is picked.
     */
    private Double mDoubleLatitude;
    private Double mDoubleLongitude;
    /**
     * Set from the first chosen image's thumbnail path; an image is uploaded only when this and
     * mStringUri are both non-null.
     */
    public File mPhotoFile;

    /**
     * Filled by EditSupplierActivity$$InjectAdapter.injectMembers.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @OnClick(R.id.btn_update)
    public void onClickUpdate(View view) {

        actionOnClickUpdate();
    }

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view) {

        onBackPressed();
        MyGarageHelper.hideKeyboard(this, view);
    }

    @OnClick(R.id.ibtn_add_profile_pic)
    public void onClickAddProfilePic(View view) {

        // From Android M runtime permissions apply, so the dialog opens only once storage and
        // camera access are held; older versions go straight to the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            accessPermissions();
        } else {
            actionAddProfilePic();
        }
    }

    @OnClick(R.id.ibtn_location)
    public void onClickLocation(View view) {

        actionClickLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_supplier);

        // Views must be bound before init, which writes to them.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Initialise layout components
     */
    private void init() {

        setSupportActionBar(mToolbar);
        // The toolbar's own TextView shows the title, so the action bar title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        mTextViewToolbarTitle.setText("Edit Supplier");

        mButtonUpdate.setVisibility(View.VISIBLE);

        // Fields are filled only when stringUser holds text.
        if (!stringUser.matches("")) {

            mUser = new Gson().fromJson(stringUser, User.class);

            // An exception at any step stops the remaining steps silently, leaving the fields
            // filled before it as they are.
            try {

                MyGarageHelper.loadImage(this, mUser.profile_img, mImageViewProfilePic, 280, 280, R.drawable.user_placeholder);
                mEditTextFirstName.setText(mUser.first_name);
                // Moves the cursor to the end of the prefilled text; most fields get the same
                // treatment.
                mEditTextFirstName.setSelection(mEditTextFirstName.getText().length());
                mEditTextLasttName.setText(mUser.last_name);
                mEditTextLasttName.setSelection(mEditTextLasttName.getText().length());
                mEditTextUserName.setText(mUser.username);
                mEditTextUserName.setSelection(mEditTextUserName.getText().length());
                mEditTextContact.setText(mUser.phone);
                mEditTextContact.setSelection(mEditTextContact.getText().length());
                // Email is shown only as a hint, so the field stays empty and the email is not
                // sent with the update.
                mEditTextEmail.setHint(mUser.email);
                mEditTextAbn.setText(mUser.abn);
                mEditTextAbn.setSelection(mEditTextAbn.getText().length());
                mEditTextAddress.setText(mUser.address);
                mEditTextDescription.setText(mUser.description);
                mEditTextDescription.setSelection(mEditTextDescription.getText().length());
                // Saved coordinates are kept so an update without a newly picked place resends
                // them.
                mDoubleLongitude = mUser.longitude;
                mDoubleLatitude = mUser.latitude;

                // The button shows the add icon when no image is stored and the edit icon
                // otherwise.
                if (mUser.profile_img.equals("")) {
                    mImageButtonAddProfilePic.setBackgroundResource(R.drawable.profile_plus);
                } else {
                    mImageButtonAddProfilePic.setBackgroundResource(R.drawable.edit);
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows a three-option dialog; each option dismisses it, after starting its action for the two
     * picture options.
     */
    private void actionAddProfilePic() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.add_pic, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        LinearLayout takePhotoLayout = (LinearLayout) dialogView.findViewById(R.id.ll_take_a_photo);
        LinearLayout chooseFromGalleryLayout = (LinearLayout) dialogView.findViewById(R.id.ll_choose_from_gallery);
        LinearLayout cancelLayout = (LinearLayout) dialogView.findViewById(R.id.ll_cancel);

        takePhotoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickTakePhoto();
                alertDialog.dismiss();
            }
        });

        chooseFromGalleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickChooseFromLibrary();
                alertDialog.dismiss();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    private void onClickTakePhoto() {

        // A new camera picker is made on each tap; the returned path is kept so a picker made
        // later in onActivityResult can be reinitialized with it.
        mCameraPicker = new CameraImagePicker(this);
        mCameraPicker.setImagePickerCallback(this);
        mCameraPicker.shouldGenerateMetadata(true);
        mCameraPicker.shouldGenerateThumbnails(true);
        pickerPath = mCameraPicker.pickImage();
    }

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

    @Override
    public void onImagesChosen(List<ChosenImage> list) {

        // Only the first chosen image is used, through its thumbnail path; its result comes back
        // from CropImageActivity through MyGarageArrayList.mUri on restart.
        mPhotoFile = new File(list.get(0).getThumbnailPath());

        Intent intent = new Intent(getApplicationContext(), CropImageActivity.class);

        intent.putExtra("image_url", mPhotoFile.toString());
        intent.putExtra("type", "profile");
        startActivity(intent);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    protected void onRestart() {

        super.onRestart();

        // The shared static is read once and cleared, so a later restart does not reload the same
        // image. Only a new crop replaces mStringUri, so returning from another screen keeps the
        // picked image for the next update.
        if (MyGarageArrayList.mUri != null)
            mStringUri = MyGarageArrayList.mUri;
        MyGarageArrayList.mUri = null;

        // Whenever a crop is held, including on later restarts, the image is shown again and the
        // button switches to the edit icon.
        if (mStringUri != null) {

            MyGarageHelper.loadImage(this, mStringUri, mImageViewProfilePic, 280, 280, R.drawable.user_placeholder);
            mImageButtonAddProfilePic.setBackgroundResource(R.drawable.edit);
        }
    }

    /**
     * Opens the picture dialog at once when all three permissions are held; otherwise asks for all
     * three together, and the answer arrives in onRequestPermissionsResult.
     */
    public void accessPermissions() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            actionAddProfilePic();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, ASK_MULTIPLE_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == ASK_MULTIPLE_PERMISSION_REQUEST_CODE) {

            // all requested permissions must be granted
            boolean allGranted = grantResults.length > 0;
            // Starts true only when results exist, so an empty array counts as not granted; any
            // single denial clears it.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }

            if (allGranted) {

                actionAddProfilePic();

            } else {

                // For each permission whose rationale check returns false, a snackbar is made that
                // offers the app's settings screen, so several such permissions give several
                // snackbars.
                for (String permission : permissions) {

                    if (this == null) {
                        return;
                    }

                    boolean permissionDone = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

                    if (!permissionDone) {

                        Snackbar snackBar = Snackbar.make(getCurrentFocus(),
                                "No permission",
                                Snackbar.LENGTH_LONG
                        );
                        snackBar.setAction(getResources().getString(R.string.label_settings), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (EditSupplierActivity.this == null) {
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A package URI for this app makes the settings screen open this
                                // app's details page.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                        snackBar.show();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are handled; cancelled picks and searches change nothing.
        if (resultCode == RESULT_OK) {
            // Request code 1 is the place autocomplete started in actionClickLocation.
            if (requestCode == 1) {

                Place place = PlaceAutocomplete.getPlace(this, data);

                if (place != null) {
                    mEditTextAddress.setText(place.getAddress());

                    LatLng latlag = place.getLatLng();
                    mDoubleLatitude = latlag.latitude;
                    mDoubleLongitude = latlag.longitude;
                }

            }else if (requestCode == Picker.PICK_IMAGE_DEVICE) {

                // If the field is null, a new picker with this activity as its callback is made so
                // the returned data can still be processed.
                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker(this);
                    mImagePicker.setImagePickerCallback(this);
                }
                mImagePicker.submit(data);
            }else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (mCameraPicker == null) {
                    mCameraPicker = new CameraImagePicker(this);
                    mCameraPicker.setImagePickerCallback(this);
                    // A new camera picker needs the stored pickerPath to find the captured photo.
                    mCameraPicker.reinitialize(pickerPath);
                }
                mCameraPicker.submit(data);
            }
        }
    }

    /**
     * Validates the form, then sends the fields as multipart text parts plus an optional image to
     * updateProfile; the answer comes back as an event.
     */
    private void actionOnClickUpdate() {

        String firstName = mEditTextFirstName.getText().toString().trim();
        String lastName = mEditTextLasttName.getText().toString().trim();
        String userName = mEditTextUserName.getText().toString().trim();
        String phoneNumber = mEditTextContact.getText().toString().trim();
        mEditTextEmail.getText().toString().trim();
        String abn = mEditTextAbn.getText().toString().trim();
        String description = mEditTextDescription.getText().toString().trim();
        String address = mEditTextAddress.getText().toString().trim();
        // A null coordinate becomes empty text; -33.86 becomes "-33.86".
        String latitude = mDoubleLatitude == null ? "" : String.valueOf(mDoubleLatitude);
        String longitude = mDoubleLongitude == null ? "" : String.valueOf(mDoubleLongitude);

        // Checks run in order and stop at the first failure: first name, then user name, then
        // phone; last name, ABN, address and description may be empty.
        if (firstName == null || TextUtils.isEmpty(firstName)) {

            mEditTextFirstName.setError("First Name required.");
            mEditTextFirstName.requestFocus();
            return;
        } else if (userName == null || TextUtils.isEmpty(userName)) {

            mEditTextUserName.setError("User name required.");
            mEditTextUserName.requestFocus();
            return;
        } else if (!TextUtils.isEmpty(phoneNumber) &&
                (phoneNumber.length() < 6 || phoneNumber.length() > 13)) {

            mEditTextContact.setError("Invalid contact number.");
            mEditTextContact.requestFocus();

            return;
        }

        MultipartBody.Part fileToUpload = null;

        // An image is attached only when both a picked photo and a cropped URI exist; otherwise
        // fileToUpload stays null and updateProfile gets no file part.
        if (mPhotoFile != null && mStringUri != null) {

            Uri fileUri = Uri.parse(mStringUri);
            if (fileUri != null) {
                fileToUpload = FileUtils.prepareFilePart("profile_img", fileUri, this);
            }
        }

        RequestBody fName = FileUtils.createPartFromString(firstName);
        RequestBody lName = FileUtils.createPartFromString(lastName);
        RequestBody username = FileUtils.createPartFromString(userName);
        RequestBody phone = FileUtils.createPartFromString(phoneNumber);
        RequestBody abnNo = FileUtils.createPartFromString(abn);
        RequestBody desp = FileUtils.createPartFromString(description);
        RequestBody add = FileUtils.createPartFromString(address);
        RequestBody lati = FileUtils.createPartFromString(latitude);
        RequestBody longi = FileUtils.createPartFromString(longitude);
        // The access token and the api key go out as text parts alongside the profile fields.
        RequestBody token = FileUtils.createPartFromString(accessToken);
        RequestBody apiKey = FileUtils.createPartFromString(MyGarageConstant.api_key);


        // Keys name the form fields of the request; email has no entry.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("first_name", fName);
        map.put("last_name", lName);
        map.put("username", username);
        map.put("phone", phone);
        map.put("address", add);
        map.put("latitude", lati);
        map.put("longitude", longi);
        map.put("abn", abnNo);
        map.put("description", desp);
        map.put("token", token);
        map.put("api_key", apiKey);

        mMyGarageServiceManager.updateProfile(map, fileToUpload);
    }

    /**
     * On success the stored user is removed and replaced by the result, then the activity closes
     * with RESULT_OK for its caller.
     */
    @Subscribe
    public void onEvent(UpdateProfileEvent updateProfile) {

        // save user
        MyGarageHelper.removeUser(this);
        MyGarageHelper.saveUser(this, updateProfile.result);

        MyGarageHelper.showToast(this, "Profile updated successfully.");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Shows the message for the error code when the network is up, otherwise a connection message;
     * the activity stays open with the form as entered.
     */
    @Subscribe
    public void onEvent(FailedEvent event) {

        if (MyGarageHelper.isNetworkAvailable(this)) {
            MyGarageHelper.showToast(this, MyGarageHelper.getErrorMessage(getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(this, "Please check your network connection.");
        }
    }

    /**
     * This method used for use google place
     */
    private void actionClickLocation() {

        // Opens the Places overlay with request code 1, which onActivityResult uses to read the
        // place; if Play services are missing or need repair, the stack trace is printed and
        // nothing opens.
        try {

            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(this);
            startActivityForResult(intent, 1);

        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }
}
