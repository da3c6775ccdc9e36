/*
 * Exercises the login screen: its fields, its checks on input before anything is sent, and logging
 * in as a customer or a supplier, both of which must open that kind of home screen. Before logging
 * in, a test signs up through the harness so that the backend holds the account. The customer case
 * adds a vehicle directly through the service and checks that the customer home loads it into the
 * local store. Wrong credentials and the wrong kind of user must each show their toast and keep
 * the login screen open.
 */
package au.em.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import au.em.mygarage.activities.LoginActivity;
import au.em.mygarage.activities.SliderMenuCustomer;
import au.em.mygarage.activities.SliderMenuSupplier;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.services.MyGarageService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LoginTest extends JobHarness {

    @Test
    public void startShowsTheLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        assertTrue(login.findViewById(R.id.et_email).isShown());
        assertTrue(login.findViewById(R.id.et_password).isShown());
        assertTrue(login.findViewById(R.id.btn_login).isShown());
        assertTrue(login.findViewById(R.id.tv_register).isShown());
    }

    @Test
    public void fieldChecksMarkTheFieldAndSendNothing() {
        LoginActivity login = launch(LoginActivity.class);
        EditText email = login.findViewById(R.id.et_email);
        // With the email field empty, the email check fails first. The invalid-address check comes
        // next, and the password check only runs once the email is valid.
        click(login, R.id.btn_login);
        assertEquals("Email address required.", String.valueOf(email.getError()));
        type(login, R.id.et_email, "not-an-email");
        click(login, R.id.btn_login);
        assertEquals("Invalid email address.", String.valueOf(email.getError()));
        type(login, R.id.et_email, "ann@example.com");
        click(login, R.id.btn_login);
        assertEquals("Password required.",
                String.valueOf(((EditText) login.findViewById(R.id.et_password)).getError()));
        // No dialog appeared at all during these attempts.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void customerLogsInWithVehiclesStored() throws Exception {
        Activity home = signUp(false, "ann");
        // The vehicle is added through the service directly, not through the screens; each field
        // is sent as a RequestBody with no media type, and the token comes from the sign-up.
        HashMap<String, RequestBody> vehicle = new HashMap<>();
        vehicle.put("token", RequestBody.create(null, MyGarageHelper.getAccessToken(home)));
        vehicle.put("api_key", RequestBody.create(null, MyGarageConstant.api_key));
        vehicle.put("maker", RequestBody.create(null, "Mazda"));
        vehicle.put("model", RequestBody.create(null, "3"));
        // execute runs the call synchronously on the test thread and waits for the backend's
        // reply.
        assertTrue(MyGarageService.getInstance().addVehicle(vehicle, null).execute().isSuccessful());

        Activity customerHome = logIn(false, "ann@example.com", "secret12");
        assertTrue(customerHome instanceof SliderMenuCustomer);
        // the home's vehicle list empties the local store and fills it again from listVehicles
        waitUntil(() -> RealmController.with(customerHome).getVehicle().size() > 0);
        // The vehicle added through the service comes back from the backend as the first stored
        // entry.
        assertEquals("Mazda", RealmController.with(customerHome).getVehicle().get(0).getMaker());
        assertTrue(MyGarageHelper.getUserLoggedInState(customerHome));
    }

    @Test
    public void supplierLogsIn() {
        signUp(true, "bob");
        // Logging in with the supplier kind selected opens the supplier home.
        assertTrue(logIn(true, "bob@example.com", "secret12") instanceof SliderMenuSupplier);
    }

    @Test
    public void wrongPasswordAndWrongKindOfUserShowTheirMessages() {
        signUp(false, "cat");
        // The login screen is launched directly, while the home screen from sign-up stays open
        // until the harness stops it after the test.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_email, "cat@example.com");
        // The kind of user is not chosen here, and the wrong password brings the credentials
        // message.
        type(login, R.id.et_password, "wrong-one");
        click(login, R.id.btn_login);
        waitUntil(() -> "Credentials do not match with our records.".equals(ShadowToast.getTextOfLatestToast()));

        // The password is now correct, but cat signed up as a customer, so choosing supplier
        // brings the wrong-category message.
        click(login, R.id.btn_supplier);
        type(login, R.id.et_password, "secret12");
        click(login, R.id.btn_login);
        waitUntil(() -> "Sorry, you selected the wrong category.Please try again."
                .equals(ShadowToast.getTextOfLatestToast()));
        // After both failures, the login screen stays open.
        assertFalse(login.isFinishing());
    }
}
