/*
 * Lets the user edit their profile. init fills the form from the stored user JSON, and the
 * location button fills the address and coordinates from a place picker. The photo button goes
 * through a permission check, a choice dialog and an image picker, then hands the thumbnail to
 * CropImageActivity. The cropped image comes back only through the static MyGarageArrayList.mUri,
 * which onRestart copies into mStringUrl. Update checks the form and sends text parts, plus an
 * optional photo part, to the service manager; the two @Subscribe handlers receive the outcome.
 */
package au.em.mygarage.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import au.em.mygarage.services.requests.UpdateProfileRequest;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

public class EditProfileActivity extends BaseActivity implements ImagePickerCallback
{

    /**
     * Filled by the injection adapter; actionOnClickUpdate sends the profile through it.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;
    @BindView(R.id.iv_profile_pic)
    ImageView mImageViewProfilePic;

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
    @BindView(R.id.btn_update)
    Button mButtonUpdate;

    @BindView(R.id.ibtn_add_profile_pic)
    ImageButton mImageButtonAddProfilePic;

    private UpdateProfileRequest mUpdatProfileRequest;
    /**
     * Set in onImagesChosen to the chosen image's thumbnail file; the photo part is sent only when
     * both this and mStringUrl are non-null.
     */
    public File mPhotoFile;

    /**
     * Start as the stored user's coordinates and are replaced when a place is picked; while null
     * they are sent as empty text.
     */
    private Double mDoubleLatitude;
    private Double mDoubleLongitude;
    private ImagePicker mImagePicker;
    private CameraImagePicker mCameraPicker;
    /**
     * Path returned by the camera picker's pickImage; onActivityResult uses it to reinitialize a
     * camera picker that had to be created again.
     */
    private String pickerPath;
    /**
     * URI text of the cropped image, copied from MyGarageArrayList.mUri in onRestart and used as
     * the source of the upload part.
     */
    private String mStringUrl;
    /**
     * Gathers requested permissions for which no rationale would be shown; it is cleared only when
     * its size differs from the number requested.
     */
    private List<String> grantedPermissionList = new ArrayList<>();
    private User mUser;

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view)
    {

        onBackPressed();
        MyGarageHelper.hideKeyboard(this, view);
    }

    @OnClick(R.id.btn_update)
    public void onClickUpdate(View view)
    {

        actionOnClickUpdate();

    }

    @OnClick(R.id.ibtn_location)
    public void onClickLocation(View view)
    {
        actionClickLocation();
    }

    @OnClick(R.id.ibtn_add_profile_pic)
    public void onClickAddProfilePic(View view)
    {
        // From API 23 (M) onward, camera and storage access need a runtime grant, so the dialog
        // opens only after accessPermissions; older versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            accessPermissions();
        } else
            {
                actionAddProfilePic();
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because init writes to the bound views.
        init();
    }

    private void init()
    {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Edit Profile");
        mButtonUpdate.setVisibility(View.VISIBLE);

        // When stringUser holds text, it is parsed as JSON into a User and copied into the form;
        // otherwise the fields stay as laid out and both coordinates stay null.
        if (!stringUser.matches(""))
        {
            mUser = (new Gson()).fromJson(stringUser, User.class);
            try
            {
                MyGarageHelper.loadImage(EditProfileActivity.this, mUser.profile_img, mImageViewProfilePic, 280, 280, R.drawable.user_placeholder);
                mEditTextFirstName.setText(mUser.first_name);
                // Moves the cursor to the end of each prefilled field.
                mEditTextFirstName.setSelection(mEditTextFirstName.getText().length());
               mEditTextLasttName.setText(mUser.last_name);
                mEditTextLasttName.setSelection(mEditTextLasttName.getText().length());
               mEditTextUserName.setText(mUser.username);
                mEditTextUserName.setSelection(mEditTextUserName.getText().length());
                mEditTextContact.setText(mUser.phone);
                mEditTextContact.setSelection(mEditTextContact.getText().length());
               // The email is shown only as a hint, so the field's text starts empty.
               mEditTextEmail.setHint(mUser.email);
                mEditTextAddress.setText(mUser.address);
                // Copying the stored coordinates lets an update without a new place send them back
                // unchanged.
                mDoubleLongitude = mUser.longitude;
                mDoubleLatitude = mUser.latitude;
                // A plus icon is shown when there is no stored picture and an edit icon otherwise.
                // Any exception in these steps is caught and ignored, so fields set before it keep
                // their values and later ones stay as laid out.
                if (mUser.profile_img.equals(""))
                {
                    mImageButtonAddProfilePic.setBackgroundResource(R.drawable.profile_plus);
                } else
                    {
                        mImageButtonAddProfilePic.setBackgroundResource(R.drawable.edit);
                    }

            } catch (Exception e)
                    {

                    }
        }
    }

    private void actionClickLocation()
    {
        // The overlay autocomplete reports back to onActivityResult under request code 3001.
        PlaceAutocomplete.IntentBuilder intentBuilder = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY);
        try
        {
            // If Play services is missing or needs repair, the exception is only printed and no
            // picker opens.
            startActivityForResult(intentBuilder.build(EditProfileActivity.this), 3001);
        } catch (GooglePlayServicesRepairableException e)
        {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK results are handled; a cancelled picker or place search changes nothing.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case Picker.PICK_IMAGE_DEVICE:
                    // The picker field may be null here if the activity was created again while
                    // the picker was open; creating it again and setting the callback makes submit
                    // still reach onImagesChosen.
                    if (mImagePicker == null)
                    {
                        mImagePicker = new ImagePicker(this);
                        mImagePicker.setImagePickerCallback(this);
                    }
                    mImagePicker.submit(data);
                    break;
                case Picker.PICK_IMAGE_CAMERA:
                    if (mCameraPicker == null)
                    {
                        mCameraPicker = new CameraImagePicker(this);
                        mCameraPicker.setImagePickerCallback(this);
                        // Gives the new camera picker the path saved when the photo was requested,
                        // so it can find the captured file.
                        mCameraPicker.reinitialize(pickerPath);
                    }
                    mCameraPicker.submit(data);

                    break;
                case 3001:
                    // Request code 3001 comes from actionClickLocation. The address text and both
                    // coordinates are replaced together, so they stay consistent.
                    Place place = PlaceAutocomplete.getPlace(this, data);
                    if (place != null)
                    {
                        mEditTextAddress.setText(place.getAddress());
                        LatLng latLng = place.getLatLng();
                        mDoubleLatitude = latLng.latitude;
                        mDoubleLongitude = latLng.longitude;
                    }
                    break;
            }
        }
    }

    private void actionAddProfilePic()
    {

        // Builds a dialog with three rows: take a photo, choose from the gallery, or cancel. Each
        // row dismisses the dialog after acting.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EditProfileActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.add_pic, null);
        dialogBuilder.setView(dialogView);

        final android.app.AlertDialog alertDialog = dialogBuilder.create();

        LinearLayout linearLayoutTakePhoto = (LinearLayout) dialogView.findViewById(R.id.ll_take_a_photo);
        LinearLayout linearLayoutChooseFromGallery = (LinearLayout) dialogView.findViewById(R.id.ll_choose_from_gallery);
        LinearLayout linearLayoutCancel = (LinearLayout) dialogView.findViewById(R.id.ll_cancel);

        linearLayoutTakePhoto.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onClickTakePhoto();
                alertDialog.dismiss();
            }
        });

        linearLayoutChooseFromGallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClickChooseFromLibrary();
                alertDialog.dismiss();
            }
        });

        linearLayoutCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    private void onClickTakePhoto()
    {

        mCameraPicker = new CameraImagePicker(this);
        mCameraPicker.setImagePickerCallback(this);
        // Thumbnails must be generated because onImagesChosen reads getThumbnailPath.
        mCameraPicker.shouldGenerateMetadata(true);
        mCameraPicker.shouldGenerateThumbnails(true);
        // pickImage starts the camera; the returned path is kept for onActivityResult.
        pickerPath = mCameraPicker.pickImage();

    }

    private void onClickChooseFromLibrary()
    {

        mImagePicker = new ImagePicker(this);
        mImagePicker.setRequestId(1234);
        mImagePicker.ensureMaxSize(5090, 5090);
        mImagePicker.shouldGenerateMetadata(true);
        // As with the camera, thumbnails are needed for the path that onImagesChosen reads.
        mImagePicker.shouldGenerateThumbnails(true);
        mImagePicker.setImagePickerCallback(this);
        Bundle bundle = new Bundle();
        bundle.putInt("android.intent.extras.CAMERA_FACING", 1);
        mImagePicker.pickImage();
    }

    @Override
    public void onError(String s)
    {

    }

    @Override
    public void onImagesChosen(List<ChosenImage> list)
    {

        // Only the first chosen image is used, and only its thumbnail; an empty list would throw
        // IndexOutOfBoundsException at get(0).
        mPhotoFile = (new File(list.get(0).getThumbnailPath()));
        Intent intent = new Intent(getApplicationContext(), CropImageActivity.class);
        intent.putExtra("image_url", mPhotoFile.toString());
        intent.putExtra("type", "profile");
        // Started with startActivity rather than for a result, so nothing comes back through
        // onActivityResult; onRestart reads MyGarageArrayList.mUri when this screen is shown
        // again.
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order: first name, user name, contact, address. The first failure
     * marks that field with an error, focuses it and returns without sending anything. Last name
     * is not checked.
     */
    private void actionOnClickUpdate()
    {

        // Values are trimmed, so whitespace-only input counts as empty in the checks below.
        String firstName = mEditTextFirstName.getText().toString().trim();
        String lastName = mEditTextLasttName.getText().toString().trim();
        String userName = mEditTextUserName.getText().toString().trim();
        String contact = mEditTextContact.getText().toString().trim();
        mEditTextEmail.getText().toString().trim();
        String address = mEditTextAddress.getText().toString().trim();
        // Empty text is sent when neither stored coordinates nor a picked place exist.
        String latitude = mDoubleLatitude == null ? "" : String.valueOf(mDoubleLatitude);
        String longitude = mDoubleLongitude == null ? "" : String.valueOf(mDoubleLongitude);

        if (firstName == null || TextUtils.isEmpty(firstName))
        {
            mEditTextFirstName.setError("First Name required.");
            mEditTextFirstName.requestFocus();
            return;
        }
        if (userName == null || TextUtils.isEmpty(userName))
        {
            mEditTextUserName.setError("User name required.");
            mEditTextUserName.requestFocus();
            return;
        }

        // Contact is optional, but if given it must be 6 to 13 characters long. For example,
        // "12345" (5) is rejected and "0412345678" (10) is accepted.
        if (!TextUtils.isEmpty(contact) && (contact.length() < 6 || contact.length() > 13))
        {
            mEditTextContact.setError("Invalid contact number.");
            mEditTextContact.requestFocus();
            return;
        }

        if (address == null || TextUtils.isEmpty(address))
        {
            mEditTextAddress.setError("Address required.");
            mEditTextAddress.requestFocus();
            return;
        }

        MultipartBody.Part file;
        // The photo part is built only once a picture has been chosen and cropped. It is sent under
        // the part name "profile_img".
        if (mPhotoFile != null && mStringUrl != null)
        {
            file = FileUtils.prepareFilePart("profile_img", Uri.parse(mStringUrl), EditProfileActivity.this);
        } else
            {

                file = null;
            }
        // Every field becomes a text part, even when empty: last name, contact and coordinates may
        // be sent as empty strings.
        RequestBody requestFirstName = FileUtils.createPartFromString(firstName);
        RequestBody requestLastName = FileUtils.createPartFromString(lastName);
        RequestBody requestUserName = FileUtils.createPartFromString(userName);
        RequestBody requestContact = FileUtils.createPartFromString(contact);
        RequestBody requestAddress = FileUtils.createPartFromString(address);
        RequestBody requestLatitude = FileUtils.createPartFromString(latitude);
        RequestBody requestLongitude = FileUtils.createPartFromString(longitude);
        RequestBody requestToken = FileUtils.createPartFromString(accessToken);
        RequestBody requestApikey = FileUtils.createPartFromString(MyGarageConstant.api_key);

        // The map keys are the form field names the update is sent under; token and api_key travel
        // with the profile fields.
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("first_name", requestFirstName);
        hashMap.put("last_name", requestLastName);
        hashMap.put("username", requestUserName);
        hashMap.put("phone", requestContact);
        hashMap.put("address", requestAddress);
        hashMap.put("latitude", requestLatitude);
        hashMap.put("longitude", requestLongitude);
        hashMap.put("token", requestToken);
        hashMap.put("api_key", requestApikey);

        // file is null when no cropped photo exists, so only the text parts go out; the outcome
        // reaches this screen only through the @Subscribe handlers below.
        mMyGarageServiceManager.updateProfile(hashMap, file);
    }

    @Subscribe
    public void onEvent(UpdateProfileEvent event)
    {
        // The stored user is removed before the server's result is saved, so the saved copy is the
        // updated profile.
        MyGarageHelper.removeUser(EditProfileActivity.this);
        MyGarageHelper.saveUser(EditProfileActivity.this, event.result);
        MyGarageHelper.showToast(EditProfileActivity.this, "Profile updated successfully."
        );
        // RESULT_OK lets the screen that opened this one know the profile changed.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Subscribe
    public void onEvent(FailedEvent event)
    {
        // The error message is looked up from the event's code only when a network is available;
        // otherwise a connection message is shown.
        if (MyGarageHelper.isNetworkAvailable(EditProfileActivity.this))
            MyGarageHelper.showToast(EditProfileActivity.this, MyGarageHelper.getErrorMessage(getApplicationContext(), event.mErrorCode));
        else
            MyGarageHelper.showToast(EditProfileActivity.this, "Please check your network connection.");
    }

    public void accessPermissions()
    {
        // All three permissions must already be granted to open the dialog; otherwise all three
        // are requested under code 5004.
        if ((ActivityCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED))
        {
            actionAddProfilePic();
        } else
            {
                ActivityCompat.requestPermissions(EditProfileActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, }, 5004);
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog opens only when request 5004 returns exactly three results and all are
        // granted.
        if (requestCode == 5004 && grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED)
        {
            actionAddProfilePic();
        } else if (requestCode == 5004)
        {
            // shouldShowRequestPermissionRationale returns false both for granted permissions and
            // for ones denied with "don't ask again". Example: both storage permissions granted
            // and camera denied once gives 2 entries against 3 requested, so the snackbar appears.
            for (String permission : permissions)
            {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                {
                    grantedPermissionList.add(permission);
                }
            }
            // When every requested permission lands in the list, no snackbar appears and the list
            // is kept as is.
            if (permissions.length != grantedPermissionList.size())
            {
                grantedPermissionList.clear();
                Snackbar snackbar = Snackbar
                        .make(getCurrentFocus(), "Permission required.", Snackbar.LENGTH_LONG);
                snackbar.setAction(getResources().getString(R.string.label_grant),
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                Intent intent = new Intent();
                                // Opens this app's system settings page, where the user can grant
                                // the permissions by hand.
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                EditProfileActivity.this.startActivity(intent);
                            }
                        });
                snackbar.show();
            }
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // The static URI is read once and then set to null, so a later restart does not apply the
        // same image again.
        if (MyGarageArrayList.mUri != null)
        {
            MyGarageHelper.loadImage(EditProfileActivity.this, MyGarageArrayList.mUri, mImageViewProfilePic, 280, 280, R.drawable.user_placeholder);
            mImageButtonAddProfilePic.setBackgroundResource(R.drawable.edit);
            // Together with mPhotoFile, this lets actionOnClickUpdate attach the photo part.
            mStringUrl = MyGarageArrayList.mUri;
            MyGarageArrayList.mUri = null;
        }
    }
}
