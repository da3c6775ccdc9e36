package au.em.mygarage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import au.em.mygarage.activities.LoginActivity;
import au.em.mygarage.activities.RegisterActivity;

import backend.Backend;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens under Robolectric against the backend stand-in, started once and reset
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobHarness {
    protected static Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            // As on a device, so that Retrofit answers on the main thread.
            System.setProperty("java.vm.name", "Dalvik");
            backend = Backend.start(0);
            System.setProperty("mygarage.base_url", backend.url());
        }
        backend.reset();
    }

    /** Stops every screen the test started, so none of them gets the next test's events. */
    @After
    public void stopScreens() {
        for (ActivityController<?> controller : controllers) {
            stop(controller.get());
        }
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), activityClass));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: replies from the stand-in arrive there. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the screen that the given one started last; a finishing one is stopped first. */
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        if (from.isFinishing()) {
            stop(from);
        }
        return launch(next);
    }

    protected void stop(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Answers the place picker that the screen has just opened with the given place. */
    protected void pickPlace(Activity from, String address, double latitude, double longitude) {
        Intent picker = shadowOf(from).getNextStartedActivity();
        assertNotNull("no place picker was opened", picker);
        Intent result = new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, address)
                .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, latitude)
                .putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, longitude);
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /**
     * Picks a 320x240 picture from the gallery through the screen's photo dialog (granting its
     * permissions first), crops it on the crop screen and returns to the screen.
     */
    protected void pickPhoto(Activity screen, int button) throws IOException {
        Activity crop = openCrop(screen, button);
        waitUntil(() -> ((ImageView) crop.findViewById(R.id.ci_image)).getDrawable() != null);
        click(crop, R.id.btn_crop_image);
        waitUntil(crop::isFinishing);
        stop(crop);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
    }

    /** Picks a picture as pickPhoto does, then leaves the crop screen with Back and returns to the screen. */
    protected void pickPhotoWithoutCropping(Activity screen, int button) throws IOException {
        Activity crop = openCrop(screen, button);
        crop.onBackPressed();
        stop(crop);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
    }

    /** Picks the picture through the screen's photo dialog and opens the crop screen it starts. */
    private Activity openCrop(Activity screen, int button) throws IOException {
        click(screen, button);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) { // none once an earlier pick has granted them
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        shadowOf(screen).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_choose_from_gallery).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return follow(screen);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The given text of each row once the list's adapter binds every row again into holders it
     * made earlier, as a list does when it reuses rows.
     */
    protected static List<String> rebound(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) holders.add(adapter.createViewHolder(list, adapter.getItemViewType(i)));
        for (int i = 0; i < holders.size(); i++) adapter.bindViewHolder(holders.get(i), i);
        List<String> texts = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : holders) texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        return texts;
    }

    /** Registers through the register screen, e-mail name@example.com, and opens the home screen. */
    protected Activity signUp(boolean supplier, String name) {
        RegisterActivity register = launch(RegisterActivity.class);
        if (supplier) {
            click(register, R.id.btn_supplier);
            type(register, R.id.et_abn, "51824753556");
        }
        type(register, R.id.et_name, name);
        type(register, R.id.et_user_name, name);
        type(register, R.id.et_contact, "0400123456");
        type(register, R.id.et_email_address, name + "@example.com");
        type(register, R.id.et_password, "secret12");
        type(register, R.id.et_confirm_password, "secret12");
        click(register, R.id.ibtn_location);
        pickPlace(register, "1 George St, Sydney NSW", -33.8688, 151.2093);
        click(register, R.id.btn_submit);
        waitUntil(register::isFinishing);
        return follow(register);
    }

    /** Logs in through the login screen and opens the home screen it starts. */
    protected Activity logIn(boolean supplier, String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, supplier ? R.id.btn_supplier : R.id.btn_customer);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        return follow(login);
    }
}
