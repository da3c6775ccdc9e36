/*
 * Runs the registration and password-reset screens against the harness backend. Tests start from
 * the login screen, where choosing the supplier role reveals the ABN row, then sign up one user of
 * each role and read the stored users back. Others submit a taken email, walk the form's field
 * checks in order, and send known and unknown emails to password reset, waiting for the toast each
 * answer shows.
 */
package au.em.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import au.em.mygarage.activities.ForgotPasswordActivity;
import au.em.mygarage.activities.LoginActivity;
import au.em.mygarage.activities.RegisterActivity;
import au.em.mygarage.activities.SliderMenuCustomer;
import au.em.mygarage.activities.SliderMenuSupplier;
import au.em.mygarage.services.requests.UserRegisterRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class RegisterTest extends JobHarness {

    @Test
    public void customerAndSupplierRegisterFromTheLoginScreen() {
        // The register link on the login screen opens the form, where the ABN row stays hidden
        // until the supplier role is picked.
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = (RegisterActivity) follow(login);
        assertFalse(register.findViewById(R.id.ll_abn).isShown());
        click(register, R.id.btn_supplier);
        assertTrue(register.findViewById(R.id.ll_abn).isShown());
        // The form is closed before signUp drives its own screens.
        register.finish();

        // Each role lands on its own home screen class.
        Activity customerHome = signUp(false, "dan");
        assertTrue(customerHome instanceof SliderMenuCustomer);
        assertTrue(signUp(true, "eve") instanceof SliderMenuSupplier);
        // Users are stored in sign-up order: index 0 is the customer, 1 the supplier, whose ABN is
        // kept.
        assertEquals(2, backend.users.size());
        assertEquals("1 George St, Sydney NSW", backend.users.get(0).address);
        assertEquals(-33.8688, backend.users.get(0).latitude, 1e-6);
        assertEquals("51824753556", backend.users.get(1).abn);
    }

    @Test
    public void takenEmailShowsItsMessage() {
        // A user with this email already exists, so the second form's submit is rejected and the
        // screen stays open.
        signUp(false, "fay");
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_name, "Fay Two");
        type(register, R.id.et_user_name, "fay2");
        type(register, R.id.et_email_address, "fay@example.com");
        type(register, R.id.et_password, "secret12");
        type(register, R.id.et_confirm_password, "secret12");
        type(register, R.id.et_address, "2 Pitt St");
        click(register, R.id.btn_submit);
        waitUntil(() -> "Email already exist.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // The address was typed, not picked: no coordinates are sent, not the text "null".
        UserRegisterRequest sent = ReflectionHelpers.getField(register, "mUserRegisterRequest");
        assertEquals("", sent.latitude);
        assertEquals("", sent.longitude);
    }

    @Test
    public void fieldChecksStopInTheirOrder() {
        RegisterActivity register = launch(RegisterActivity.class);
        // Each row names a field, the error it must show, and a value that clears it. An optional
        // fourth value is typed first to bring the error out, for example a short contact number
        // before a valid one.
        String[][] steps = {
                {"et_name", "Name required.", "Gus"},
                {"et_user_name", "User name required.", "gus"},
                {"et_contact", "Invalid contact number.", "0400123456", "12345"},
                {"et_email_address", "Email address required.", "gus@example"},
                {"et_email_address", "Invalid email address.", "gus@example.com"},
                {"et_password", "Password required.", "short"},
                {"et_password", "Password should have atleast six characters.", "secret12"},
                {"et_confirm_password", "Confirm password required.", "secret13"},
                {"et_confirm_password", "Passwords does not match.", "secret12"},
                {"et_address", "Address required.", "3 King St"},
        };
        for (String[] step : steps) {
            // Ids are looked up by resource name, because the rows hold names, not ids.
            int id = register.getResources().getIdentifier(step[0], "id", register.getPackageName());
            if (step.length > 3) {
                type(register, id, step[3]);
            }
            // Earlier fields are valid by now, so each submit stops at this field and no dialog
            // opens.
            click(register, R.id.btn_submit);
            assertEquals(step[1], String.valueOf(((EditText) register.findViewById(id)).getError()));
            assertNull(ShadowDialog.getLatestDialog());
            // Typing the cure before the next row lets the next submit move on to the next check.
            type(register, id, step[2]);
        }
    }

    @Test
    public void forgotPasswordAnswersKnownAndUnknownEmails() {
        signUp(false, "hal");
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class);
        // An unknown email gets the no-match toast, then a known one gets the sent toast.
        type(forgot, R.id.et_email, "nobody@example.com");
        click(forgot, R.id.btn_reset);
        waitUntil(() -> "Email Address does not match with our records."
                .equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.et_email, "hal@example.com");
        click(forgot, R.id.btn_reset);
        waitUntil(() -> "An email has been sent with instructions.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
