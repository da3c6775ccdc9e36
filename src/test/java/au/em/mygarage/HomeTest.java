/*
 * Drives the home screens of customers and suppliers through their side drawer, toolbar actions
 * and the profile and settings screens. Each test signs up a new user, then works the screens with
 * helpers that click a drawer row by its visible name, read the fragment now in the container,
 * press a toolbar item and return the activity it started, or open a dialog fragment by tag.
 * Results are checked both on screen and in the backend's lists, which are read and changed only
 * while holding the backend's monitor. Logout is checked the same way for both kinds of user.
 */
package au.em.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import au.em.mygarage.activities.AddVehicleActivity;
import au.em.mygarage.activities.EditProfileActivity;
import au.em.mygarage.activities.EditSupplierActivity;
import au.em.mygarage.activities.LoginActivity;
import au.em.mygarage.activities.SupplierStoreListEditActivity;
import au.em.mygarage.fragment.AboutUsFragment;
import au.em.mygarage.fragment.EditMessagesFragment;
import au.em.mygarage.fragment.MessagesFragment;
import au.em.mygarage.fragment.NotificationsFragment;
import au.em.mygarage.fragment.ReceivedQuotationsFragment;
import au.em.mygarage.fragment.SearchFragment;
import au.em.mygarage.fragment.SentQuotesFragment;
import au.em.mygarage.fragment.SettingsFragment;
import au.em.mygarage.fragment.SupplierProfileFragment;
import au.em.mygarage.fragment.SupplierStoreListFragment;
import au.em.mygarage.fragment.UserProfileFragment;
import au.em.mygarage.fragment.VehicleListFragment;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;

import backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;



/**
 * JobHarness resets the backend before every test, so backend.users.get(0) is always the user that
 * this test just signed up.
 */
public class HomeTest extends JobHarness {

    @Test
    public void customerDrawerSwitchesScreensCountsUnreadAndLogsOut() {
        AppCompatActivity home = (AppCompatActivity) signUp(false, "cara");
        // Entries alternate between a row name and the fragment class that row must show.
        assertDrawer(home, "My Vehicles", VehicleListFragment.class, "Search", SearchFragment.class,
                "Messages", MessagesFragment.class, "Quotations", ReceivedQuotationsFragment.class,
                "Notifications", NotificationsFragment.class, "Profile", UserProfileFragment.class,
                "Settings", SettingsFragment.class, "About Us", AboutUsFragment.class);
        // The Search screen opened from the drawer carries an empty address argument.
        assertEquals("", ((SearchFragment) open(home, "Search")).getArguments().getString("address"));
        open(home, "Messages");
        action(home, R.id.action_edit);
        assertTrue(shown(home) instanceof EditMessagesFragment);

        // An unread thread with a quotation, and a vehicle that the list stores locally.
        synchronized (backend) {
            // These lists are changed while holding the backend's monitor, so the edits cannot
            // interleave with other code that also locks it.
            Backend.User cara = backend.users.get(0);
            Backend.MessageThread thread = new Backend.MessageThread();
            // The thread and the quotation share request_id 9001, which ties the quotation to that
            // thread's request.
            thread.request_id = 9001;
            thread.customer_id = cara.user_id;
            backend.threads.add(thread);
            Backend.Quotation quotation = new Backend.Quotation();
            quotation.request_id = 9001;
            backend.quotations.add(quotation);
            Backend.Vehicle vehicle = new Backend.Vehicle();
            vehicle.vehicle_id = 9002;
            vehicle.user_id = cara.user_id;
            vehicle.reg_expiry = "01/01/2099";
            backend.vehicles.add(vehicle);
        }
        open(home, "My Vehicles");
        // An intent with no extras means the add screen starts with a blank vehicle.
        Intent add = action(home, R.id.action_add);
        assertEquals(AddVehicleActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getExtras());
        // Opening My Vehicles fetches the list from the backend into the local Realm store; the
        // test waits until the one added vehicle is stored there.
        waitUntil(() -> RealmController.with(home).getVehicle().size() == 1);
        // Resuming the home screen again makes it fetch the counts once more; the badges are then
        // read from drawer rows 2 and 3, which in the customer order are Messages and Quotations.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitUntil(() -> badge(home, 2).getVisibility() == View.VISIBLE && badge(home, 3).getVisibility() == View.VISIBLE);
        assertEquals("1", badge(home, 2).getText().toString());
        assertEquals("1", badge(home, 3).getText().toString());
        open(home, "Notifications");
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // The token is read before logging out, because logout clears it; assertLogout then checks
        // that the backend no longer accepts it.
        assertLogout(home, MyGarageHelper.getAccessToken(home));
        // Logout also empties the local vehicle store and leaves no scheduled alarms.
        assertEquals(0, RealmController.with(home).getVehicle().size());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void supplierDrawerSwitchesScreensAndLogsOut() {
        AppCompatActivity home = (AppCompatActivity) signUp(true, "sam");
        assertDrawer(home, "Profile", SupplierProfileFragment.class, "My Stores", SupplierStoreListFragment.class,
                "Messages", MessagesFragment.class, "Sent Quotes", SentQuotesFragment.class,
                "Settings", SettingsFragment.class, "About Us", AboutUsFragment.class);
        open(home, "Profile");
        // In the supplier drawer, the Profile edit action opens the supplier editor rather than
        // the customer one.
        assertEquals(EditSupplierActivity.class.getName(), action(home, R.id.action_edit).getComponent().getClassName());
        open(home, "My Stores");
        Intent add = action(home, R.id.action_add);
        assertEquals(SupplierStoreListEditActivity.class.getName(), add.getComponent().getClassName());
        // No extras means a new store is being added.
        assertNull(add.getExtras());
        assertLogout(home, MyGarageHelper.getAccessToken(home));
    }

    @Test
    public void customerEditsProfileWithCroppedPhoto() throws Exception {
        AppCompatActivity home = (AppCompatActivity) signUp(false, "eve");
        open(home, "Profile");
        Intent editIntent = action(home, R.id.action_edit);
        // The edit screen is launched from the very intent the toolbar action produced.
        EditProfileActivity edit = launch(editIntent);

        pickPhoto(edit, R.id.ibtn_add_profile_pic);

        type(edit, R.id.et_last_name, "Stone");
        type(edit, R.id.et_contact, "0411222333");
        // The location button opens a place picker, which pickPlace answers with a fixed address
        // and coordinates.
        click(edit, R.id.ibtn_location);
        pickPlace(edit, "5 Queen St, Brisbane QLD", -27.4698, 153.0251);
        click(edit, R.id.btn_update);
        waitUntil(edit::isFinishing);
        // Robolectric does not return the result to the home screen by itself, so the edit
        // screen's result code and intent are handed over here; idling the looper then lets the
        // profile fragment redraw.
        shadowOf(home).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        View profile = shown(home).getView();
        assertEquals("Stone", ((TextView) profile.findViewById(R.id.tv_last_name)).getText().toString());
        assertEquals("0411222333", ((TextView) profile.findViewById(R.id.tv_contact)).getText().toString());
        assertEquals("5 Queen St, Brisbane QLD", ((TextView) profile.findViewById(R.id.tv_address)).getText().toString());
        synchronized (backend) {
            Backend.User eve = backend.users.get(0);
            assertEquals("Stone", eve.last_name);
            assertEquals(-27.4698, eve.latitude, 1e-6);
            // The uploaded photo is the square crop of the picked 16:9 image.
            byte[] photo = backend.files.get(eve.profile_img.substring(backend.url().length()));
            // profile_img holds the full file URL; removing the backend's base URL leaves the key
            // under which the backend's files map keeps the uploaded bytes.
            Bitmap uploaded = BitmapFactory.decodeByteArray(photo, 0, photo.length);
            // The picked picture is 320x240, so equal sides show that the cropped image was
            // uploaded and not the original.
            assertEquals(uploaded.getWidth(), uploaded.getHeight());
        }
    }

    @Test
    public void customerLeavesTheCropWithBackAndStillUpdatesTheProfile() throws Exception {
        // The home screen is stopped first so that only the directly launched edit screen reacts
        // to what follows.
        stop(signUp(false, "gil"));
        EditProfileActivity edit = launch(EditProfileActivity.class);
        pickPhotoWithoutCropping(edit, R.id.ibtn_add_profile_pic);

        type(edit, R.id.et_last_name, "Moss");
        click(edit, R.id.btn_update);
        waitUntil(edit::isFinishing);
        synchronized (backend) {
            assertEquals("Moss", backend.users.get(0).last_name);
            // Leaving the crop with Back does not stop the profile update; the last name is saved,
            // and profile_img is checked against the empty string.
            assertEquals("", backend.users.get(0).profile_img);
        }
    }

    @Test
    public void settingsChangeEmailAndPassword() {
        AppCompatActivity home = (AppCompatActivity) signUp(false, "finn");
        open(home, "Settings");
        // The dialog fragment is looked up by the tag it was shown with.
        View email = dialog(home, R.id.btn_change_email, "ChangeEmailDialogFragment");
        ((TextView) email.findViewById(R.id.et_new_email)).setText("finn.new@example.com");
        ((TextView) email.findViewById(R.id.et_retype_email)).setText("finn.new@example.com");
        ((TextView) email.findViewById(R.id.et_password)).setText("secret12");
        email.findViewById(R.id.btn_save).performClick();
        // A successful save dismisses the dialog, which detaches its view from the window.
        waitUntil(() -> !email.isAttachedToWindow());

        View password = dialog(home, R.id.btn_change_password, "ChangePasswordDialogFragment");
        ((TextView) password.findViewById(R.id.et_current_password)).setText("wrong123");
        ((TextView) password.findViewById(R.id.et_new_password)).setText("better34");
        ((TextView) password.findViewById(R.id.et_retype_password)).setText("better34");
        password.findViewById(R.id.btn_save).performClick();
        // The wrong current password is refused; the test waits for the toast whose text matches
        // the message MyGarageHelper gives for code 417.
        waitUntil(() -> MyGarageHelper.getErrorMessage(home, 417).equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) password.findViewById(R.id.et_current_password)).setText("secret12");
        // The dialog stays open after the refusal, so the same fields are used again with the
        // correct password.
        password.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> !password.isAttachedToWindow());
        synchronized (backend) {
            assertEquals("finn.new@example.com", backend.users.get(0).email);
            assertEquals("better34", backend.users.get(0).password);
        }
    }

    /**
     * Clicks the button, idles the looper so that the fragment transaction runs, and returns the
     * view of the dialog fragment found by its tag.
     */
    private static View dialog(AppCompatActivity home, int button, String tag) {
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Opens each entry in turn, then checks the last entry is Logout. */
    private void assertDrawer(AppCompatActivity home, Object... entries) {
        ListView drawer = home.findViewById(R.id.lv_drawer);
        // Each name/class pair is one row, and the drawer adds one Logout row: 16 customer entries
        // give 9 rows, 12 supplier entries give 7.
        assertEquals(entries.length / 2 + 1, drawer.getCount());
        for (int i = 0; i < entries.length; i += 2) {
            assertEquals(entries[i + 1], open(home, (String) entries[i]).getClass());
            // After each switch, the toolbar title must read the same as the drawer row's name.
            assertEquals(entries[i], ((TextView) home.findViewById(R.id.tv_toolbar_title)).getText().toString());
        }
        assertEquals("Logout", name(drawer, drawer.getCount() - 1));
    }

    private void assertLogout(AppCompatActivity home, String token) {
        open(home, "Logout");
        // The home screen finishes on logout, and follow must then open the login screen it
        // started.
        waitUntil(home::isFinishing);
        assertTrue(follow(home) instanceof LoginActivity);
        assertEquals("", MyGarageHelper.getUser(home));
        assertEquals("", MyGarageHelper.getAccessToken(home));
        synchronized (backend) {
            assertFalse(backend.tokens.containsKey(token));
        }
    }

    /**
     * Clicks every drawer row whose name equals entry, then idles the looper so the fragment
     * switch runs. If no row matches, nothing is clicked and the fragment already shown is
     * returned.
     */
    private Fragment open(AppCompatActivity home, String entry) {
        ListView drawer = home.findViewById(R.id.lv_drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (name(drawer, i).equals(entry)) {
                // A fresh row view is passed, with the row's position also given as its id.
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shown(home);
    }

    private static String name(ListView drawer, int position) {
        // Passing null as the reused view makes the adapter build a new row, so the name reflects
        // the adapter's current data.
        return ((TextView) drawer.getAdapter().getView(position, null, drawer).findViewById(R.id.tv_name)).getText().toString();
    }

    private static Fragment shown(AppCompatActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static TextView badge(Activity home, int position) {
        ListView drawer = home.findViewById(R.id.lv_drawer);
        // The badge comes from a freshly built row, so its text and visibility reflect the counts
        // the adapter holds right now.
        return drawer.getAdapter().getView(position, null, drawer).findViewById(R.id.tv_notification);
    }

    /** Runs a toolbar action, which must be shown, and returns the screen it started, if any. */
    private static Intent action(Activity home, int id) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Fails unless the screen shown now has made this toolbar item visible.
        assertTrue(toolbar.getMenu().findItem(id).isVisible());
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the action started no activity, as happens when editing Messages only
        // swaps the fragment.
        return shadowOf(home).getNextStartedActivity();
    }
}
