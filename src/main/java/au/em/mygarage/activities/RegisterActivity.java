/*
 * Collects a registration form, checks it field by field, and sends it to the service manager as
 * one request. The customer and supplier buttons switch userType between 1 and 2 and hide or show
 * the ABN row. The place picker fills the address text and coordinates through onActivityResult,
 * and init reads the Firebase push token once. On submit the form is checked, a
 * UserRegisterRequest is built and passed to mMyGarageServiceManager. The answer comes back later
 * as an event: success saves the user and opens the customer or supplier home screen, and failure
 * shows a toast.
 */
package au.em.mygarage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.UserRegisterEvent;
import au.em.mygarage.services.requests.UserRegisterRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.btn_customer)
    Button mButtonCustomer;
    @BindView(R.id.btn_supplier)
    Button mButtonSupplier;

    @BindView(R.id.et_name)
    EditText mEditTextName;
    @BindView(R.id.et_user_name)
    EditText mEditTextUserName;
    @BindView(R.id.et_contact)
    EditText mEditTextContact;
    @BindView(R.id.et_email_address)
    EditText mEditTextEmailAddress;
    @BindView(R.id.et_password)
    EditText mEditTextPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEditTextConfirmPassword;
    @BindView(R.id.et_address)
    EditText mEditTextAddress;
    @BindView(R.id.et_abn)
    EditText mEditTextAbn;

    @BindView(R.id.ll_abn)
    LinearLayout mLinearLayoutAbn;

    @OnClick(R.id.btn_customer)
    public void onClickCustomer(View view) {
        actionClickCustomer();
    }

    @OnClick(R.id.btn_supplier)
    public void onClickSupplier(View view) {
        actionClickSupplier();
    }

    /**
     * Set by the members injector rather than in onCreate; only the submit path uses it.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    private UserRegisterRequest mUserRegisterRequest;

    /**
     * 1 means customer and 2 means supplier. It starts at 1 to match the customer button that init
     * shows as active. Submit reads it both for user_type and to decide whether the ABN is sent.
     */
    private int userType = 1;
    private String mStringToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come after setContentView so the @BindView ids are found in the inflated
        // layout. init then uses those views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Registration");

        // The starting look matches userType 1: the customer button is active with white text, and
        // the supplier button is inactive with light green text.
        setButtonActivation(true, false, R.color.colorWhite, R.color.colorLightGreen);

        // Read once here and not refreshed on this screen. Whatever value this returns is sent
        // unchanged as device_push_token.
        mStringToken = FirebaseInstanceId.getInstance().getToken();
    }

    private void actionClickCustomer() {
        setButtonActivation(true, false, R.color.colorWhite, R.color.colorLightGreen);
        userType = 1;

        // Hiding the ABN row does not clear its text; a customer's submit sends no abn.
        mLinearLayoutAbn.setVisibility(View.GONE);
    }

    private void actionClickSupplier() {
        // Active state and colors are the mirror of the customer case, so only one button ever
        // appears selected.
        setButtonActivation(false, true, R.color.colorLightGreen, R.color.colorWhite);
        userType = 2;

        mLinearLayoutAbn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit(View view) {

        actionClickSubmit();
    }

    /**
     * Every value is trimmed first, so a field holding only spaces counts as empty. The checks run
     * in a fixed order and stop at the first failure: that field gets an error and the focus, so
     * the user sees one problem at a time.
     */
    private void actionClickSubmit() {
        String name = mEditTextName.getText().toString().trim();
        String userName = mEditTextUserName.getText().toString().trim();
        String contact = mEditTextContact.getText().toString().trim();
        String emailAddress = mEditTextEmailAddress.getText().toString().trim();
        String password = mEditTextPassword.getText().toString().trim();
        String confirmPassword = mEditTextConfirmPassword.getText().toString().trim();
        String address = mEditTextAddress.getText().toString().trim();
        String abn = mEditTextAbn.getText().toString().trim();

        if (name == null || TextUtils.isEmpty(name)) {
            mEditTextName.setError("Name required.");
            mEditTextName.requestFocus();
            return;
        }

        if (userName == null || TextUtils.isEmpty(userName)) {
            mEditTextUserName.setError("User name required.");
            mEditTextUserName.requestFocus();
            return;
        }

        // Contact is optional. Only a non-empty value is length-checked, with 6 to 13 characters
        // allowed inclusive. For example, "12345" (5) is rejected and "0412345678" (10) passes.
        if (!TextUtils.isEmpty(contact)) {
            if (contact.length() < 6 || contact.length() > 13) {
                mEditTextContact.setError("Invalid contact number.");
                mEditTextContact.requestFocus();
                return;
            }
        }

        if (emailAddress == null || TextUtils.isEmpty(emailAddress)) {
            mEditTextEmailAddress.setError("Email address required.");
            mEditTextEmailAddress.requestFocus();
            return;
        }

        // From here on an if/else chain replaces the early returns. Exactly one branch runs, and
        // only the last else sends the request.
        if (!MyGarageHelper.isValidEmail(emailAddress)) {
            mEditTextEmailAddress.setError("Invalid email address.");
            mEditTextEmailAddress.requestFocus();
        } else if (password == null || TextUtils.isEmpty(password)) {
            mEditTextPassword.setError("Password required.");
            mEditTextPassword.requestFocus();
        } else if (password.length() < 6) {
            mEditTextPassword.setError("Password should have atleast six characters.");
            mEditTextPassword.requestFocus();
        } else if (confirmPassword == null || TextUtils.isEmpty(confirmPassword)) {
            mEditTextConfirmPassword.setError("Confirm password required.");
            mEditTextConfirmPassword.requestFocus();
        } else if (!password.equals(confirmPassword)) {
            mEditTextConfirmPassword.setError("Passwords does not match.");
            mEditTextConfirmPassword.requestFocus();
        } else if (address == null || TextUtils.isEmpty(address)) {
            mEditTextAddress.setError("Address required.");
            mEditTextAddress.requestFocus();
        } else {
            // A new random UUID is made on each submit, so submitting twice sends two different
            // device_id values.
            String deviceId = UUID.randomUUID().toString();

            mUserRegisterRequest = new UserRegisterRequest();
            mUserRegisterRequest.user_type = userType;
            mUserRegisterRequest.name = name;
            mUserRegisterRequest.username = userName;
            mUserRegisterRequest.email = emailAddress;
            mUserRegisterRequest.phone = contact;
            mUserRegisterRequest.password = password;
            mUserRegisterRequest.address = address;
            // Only the place picker sets the coordinates. If no place was picked, the Double
            // fields are null and empty text is sent. Typing an address by hand leaves the
            // coordinates unchanged.
            mUserRegisterRequest.latitude = mDoubleLatitude == null ? "" : String.valueOf(mDoubleLatitude);
            mUserRegisterRequest.longitude = mDoubleLongitude == null ? "" : String.valueOf(mDoubleLongitude);
            // Only a supplier sends the ABN; a customer's is empty even if one was typed before.
            mUserRegisterRequest.abn = userType == 2 ? abn : "";
            mUserRegisterRequest.api_key = MyGarageConstant.api_key;
            mUserRegisterRequest.device_id = deviceId;
            mUserRegisterRequest.device_type = MyGarageConstant.device_type;
            mUserRegisterRequest.device_push_token = mStringToken;

            // The reply arrives asynchronously as UserRegisterEvent or FailedEvent to the
            // @Subscribe handlers below.
            mMyGarageServiceManager.userRegister(mUserRegisterRequest);
        }
    }

    /**
     * Saves the returned user, then picks the home screen from the user_type the server returned,
     * not from the local userType. A value of 1 opens the customer menu, and any other value opens
     * the supplier menu.
     */
    @Subscribe
    public void onEvent(UserRegisterEvent userRegisterEvent) {
        MyGarageHelper.saveToPreferences(RegisterActivity.this, userRegisterEvent.result, true);
        MyGarageHelper.saveUser(RegisterActivity.this, userRegisterEvent.result);
        if (userRegisterEvent.result.user_type == 1) {
            Intent customerIntent = new Intent(RegisterActivity.this, SliderMenuCustomer.class);
            // NEW_TASK together with CLEAR_TASK starts the menu as the root of a fresh task, so
            // neither this screen nor earlier ones stay on the back stack.
            customerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(customerIntent);
            finish();
        } else {
            Intent supplierIntent = new Intent(RegisterActivity.this, SliderMenuSupplier.class);
            supplierIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(supplierIntent);
            finish();
        }
    }

    /**
     * With a network present, the error code is turned into a message text. Without one, a fixed
     * connection message is shown whatever the code.
     */
    @Subscribe
    public void onEvent(FailedEvent failedEvent) {
        if (MyGarageHelper.isNetworkAvailable(RegisterActivity.this)) {
            MyGarageHelper.showToast(RegisterActivity.this, MyGarageHelper.getErrorMessage
                    (getApplicationContext(), failedEvent.mErrorCode));
        } else {
            MyGarageHelper.showToast(RegisterActivity.this, "Please check your network connection.");
        }
    }

    /**
     * Matched in onActivityResult to pick out the place picker's result from other results.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Boxed Doubles, so null can mean that no place was picked. Only onActivityResult sets them.
     */
    private Double mDoubleLatitude;
    private Double mDoubleLongitude;

    @OnClick(R.id.ibtn_location)
    public void onClickLocation(View view) {
        actionClickLocation();
    }

    /**
     * On either Play services exception the stack trace is printed and the picker does not open,
     * so the address can still be typed by hand.
     */
    private void actionClickLocation() {
        try {
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                            .build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Boolean arguments are unboxed for setActivated. The color arguments are resource ids,
     * turned into color values through getResources().getColor.
     */
    private void setButtonActivation(Boolean customerActivated, Boolean supplierActivated,
                                     int customerTextColor, int supplierTextColor) {
        mButtonCustomer.setActivated(customerActivated);
        mButtonCustomer.setTextColor(getResources().getColor(customerTextColor));

        mButtonSupplier.setActivated(supplierActivated);
        mButtonSupplier.setTextColor(getResources().getColor(supplierTextColor));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results other than RESULT_OK are ignored, so the address and
        // coordinates stay as they were.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                if (place != null) {
                    mEditTextAddress.setText(place.getAddress());
                    LatLng myLatLng = place.getLatLng();
                    mDoubleLatitude = myLatLng.latitude;
                    mDoubleLongitude = myLatLng.longitude;
                    // Clears an "Address required." error left over from an earlier submit once a
                    // place fills the field.
                    mEditTextAddress.setError(null);
                }
            }
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view) {
        onBackPressed();
        // The view passed in is the back button, which is used to hide the keyboard after
        // onBackPressed.
        MyGarageHelper.hideKeyboard(this, view);
    }
}
