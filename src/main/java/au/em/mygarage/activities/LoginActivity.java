/*
 * Signs in a customer or a supplier. Two toggle buttons set userType to 1 for customer or 2 for
 * supplier and change their look. The login handler checks the email and password, then sends a
 * UserLoginRequest with that type, a fresh device id and the Firebase push token read in onCreate.
 * A UserLoginEvent saves the returned user, then either stores a customer's vehicles in Realm and
 * opens the customer menu, or opens the supplier menu, and both paths finish this activity. A
 * FailedEvent only shows a toast.
 */
package au.em.mygarage.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.VehicleDB;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.UserLoginEvent;
import au.em.mygarage.services.models.Vehicle;
import au.em.mygarage.services.requests.ListVehiclesRequest;
import au.em.mygarage.services.requests.UserLoginRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.btn_customer)
    Button mButtonCustomer;
    @BindView(R.id.btn_supplier)
    Button mButtonSupplier;
    @BindView(R.id.et_email)
    EditText mEditTextEmail;
    @BindView(R.id.et_password)
    EditText mEditTextPassword;

    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    /**
     * The push token is read once in onCreate and sent with every login attempt, as whatever
     * FirebaseInstanceId returned at that moment.
     */
    private String mStringToken;
    /**
     * Passed to requestPermissions to tag the permission result.
     */
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;

    private UserLoginRequest mUserLoginRequest;
    private ListVehiclesRequest mListVehiclesRequest;
    /**
     * 1 means customer and 2 means supplier, matching the two toggle handlers; the default of
     * customer agrees with the button state set by init.
     */
    private int userType = 1;

    @OnClick(R.id.btn_customer)
    public void onClickCustomer(View view) {
        actionClickCustomer();
    }

    @OnClick(R.id.btn_supplier)
    public void onClickSupplier(View view) {
        actionClickSupplier();
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin(View view) {
        actionClickLogin();
    }

    @OnClick(R.id.tv_register)
    public void onClickRegister(View view) {
        // The register and forgot-password screens open on top, so this activity stays in the back
        // stack.
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.ibtn_forgot_password)
    public void onClickForgotPassword(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawableResource(R.drawable.bg);

        init();

        // Runtime permission requests apply only from Android 6.0 (API 23); older versions grant
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            accessPermissions();
        }

        mStringToken = FirebaseInstanceId.getInstance().getToken();
    }

    private void init() {
        // Gives the same look as actionClickCustomer without touching userType, which already
        // defaults to 1.
        setButtonActivation(true, false, R.color.colorWhite, R.color.colorLightGreen);
    }

    private void actionClickCustomer() {
        setButtonActivation(true, false, R.color.colorWhite, R.color.colorLightGreen);
        userType = 1;
    }

    private void actionClickSupplier() {
        setButtonActivation(false, true, R.color.colorLightGreen, R.color.colorWhite);
        userType = 2;
    }

    private void actionClickLogin() {
        String email = mEditTextEmail.getText().toString().trim();
        String password = mEditTextPassword.getText().toString().trim();

        if (((email == null) || (TextUtils.isEmpty(email)))) {
            mEditTextEmail.setError("Email address required.");
            mEditTextEmail.requestFocus();
            return;
        }

        if (!MyGarageHelper.isValidEmail(email)) {
            mEditTextEmail.setError("Invalid email address.");
            mEditTextEmail.requestFocus();
            return;
        }

        // The password is trimmed as well, so surrounding spaces are never sent and a password
        // made only of spaces counts as empty.
        if (((password == null) || (TextUtils.isEmpty(password)))) {
            mEditTextPassword.setError("Password required.");
            mEditTextPassword.requestFocus();
            return;
        }

        // A new random UUID is made for each login attempt rather than reused.
        String deviceId = UUID.randomUUID().toString();

        mUserLoginRequest = new UserLoginRequest();
        mUserLoginRequest.email = email;
        mUserLoginRequest.password = password;
        mUserLoginRequest.user_type = userType;
        mUserLoginRequest.api_key = MyGarageConstant.api_key;
        mUserLoginRequest.device_id = deviceId;
        mUserLoginRequest.device_type = MyGarageConstant.device_type;
        mUserLoginRequest.device_push_token = mStringToken;

        // The response does not come back here; it arrives as a UserLoginEvent or a FailedEvent.
        mMyGarageServiceManager.userLogin(mUserLoginRequest);
    }

    @Subscribe
    public void onEvent(UserLoginEvent event) {
        // Both save calls run before the branch, whatever the user type.
        MyGarageHelper.saveToPreferences(this, event.result, true);
        MyGarageHelper.saveUser(this, event.result);

        // Only a user_type of 1 stores vehicles; any other value, not just 2, opens the supplier
        // menu.
        if (event.result.user_type == 1) {
            getVehicle(event.result.vehicles);
        }else {
            startActivity(new Intent(this, SliderMenuSupplier.class));
            finish();
        }
    }

    @Subscribe
    public void onEvent(FailedEvent event) {
        // Only with a network is the server error code turned into a message; otherwise a fixed
        // connection message is shown.
        if (MyGarageHelper.isNetworkAvailable(this)) {
            MyGarageHelper.showToast(this,
                    MyGarageHelper.getErrorMessage(getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(this, "Please check your network connection.");
        }
    }

    /**
     * Sets the activated state and text colour of both toggles together so exactly one looks
     * selected; for example, the supplier click passes false, true with light green for customer
     * and white for supplier.
     */
    private void setButtonActivation(Boolean customer, Boolean supplier, int customerColor, int supplierColor) {
        mButtonCustomer.setActivated(customer);
        mButtonCustomer.setTextColor(getResources().getColor(customerColor));

        mButtonSupplier.setActivated(supplier);
        mButtonSupplier.setTextColor(getResources().getColor(supplierColor));
    }

    public void accessPermissions() {
        // If even one of the five permissions is missing, all five are requested in one call,
        // including those already granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    ASK_MULTIPLE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Replaces the stored vehicles with the login result. clearAll runs before any insert, then
     * each Vehicle is copied field by field into a new VehicleDB. An empty list stores nothing but
     * still opens the customer menu.
     */
    private void getVehicle(List<Vehicle> vehicles) {
        realm = RealmController.with(this).getRealm();
        RealmController.with(this).refresh();
        RealmController.with(this).clearAll();

        for (int x = 0; x < vehicles.size(); x++) {
            Vehicle vehicle = vehicles.get(x);

            VehicleDB vehicleDB = new VehicleDB();
            vehicleDB.setColor(vehicle.getColor());
            vehicleDB.setDescription(vehicle.getDescription());
            vehicleDB.setDue_date(vehicle.getDue_date());
            vehicleDB.setEngine_no(vehicle.getEngine_no());
            vehicleDB.setInsurance_company(vehicle.getInsurance_company());
            vehicleDB.setInsurance_type(vehicle.getInsurance_type());
            vehicleDB.setMaker(vehicle.getMaker());
            vehicleDB.setModel(vehicle.getModel());
            vehicleDB.setVehicle_id(vehicle.getVehicle_id());
            vehicleDB.setVin(vehicle.getVin());
            // The position is the list index, so the third vehicle gets 2 and the server's order
            // is kept.
            vehicleDB.setPosition(x);
            vehicleDB.setVehicle_img(vehicle.getVehicle_img());
            vehicleDB.setYear(vehicle.getYear());
            vehicleDB.setTyre_size(vehicle.getTyre_size());
            vehicleDB.setRap_expiry(vehicle.getRap_expiry());
            vehicleDB.setRap(vehicle.getRap());
            vehicleDB.setReg_expiry(vehicle.getReg_expiry());

            // Each vehicle is committed in its own transaction, so the earlier ones stay saved if
            // a later copy fails.
            realm.beginTransaction();
            realm.copyToRealm(vehicleDB);
            realm.commitTransaction();
        }

        // Calling finish takes login off the back stack, so pressing Back in the menu does not
        // return here.
        startActivity(new Intent(this, SliderMenuCustomer.class));
        finish();
    }
}
