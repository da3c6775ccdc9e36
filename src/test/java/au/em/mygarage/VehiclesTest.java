/*
 * Checks the customer's vehicle screens and the reminders built from a vehicle's dates. addVehicle
 * starts at the home screen's add action and picks a photo, an insurance type from its dialog
 * fragment and three dates through pickDate as days from today. It then fills the text fields,
 * saves and hands the result back with returnResult. Expected dates come from day, which formats
 * today plus an offset as dd/MM/yyyy, so they move with the day the test runs. Reminders are read
 * from the shadow alarm and notification services of the application context, and stored vehicles
 * through RealmController.
 */
package au.em.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import au.em.mygarage.activities.AddVehicleActivity;
import au.em.mygarage.activities.LoginActivity;
import au.em.mygarage.activities.ViewVehicleActivity;
import au.em.mygarage.dialog.InsuranceTypeDialogFragment;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.NotificationCount;
import au.em.mygarage.model.Notifications;
import au.em.mygarage.model.VehicleDB;

import backend.Backend;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VehiclesTest extends JobHarness {

    /**
     * Application context whose alarm and notification services the reminder checks read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void vehicleListShowsTheUsersVehicles() {
        signUp(false, "vic");
        synchronized (backend) {
            Backend.Vehicle vehicle = new Backend.Vehicle();
            vehicle.user_id = backend.users.get(0).user_id;
            vehicle.maker = "Subaru";
            vehicle.year = "2012";
            vehicle.color = "Blue";
            vehicle.model = "Forester";
            backend.vehicles.add(vehicle);
            // The second vehicle has only make and year, and its row still reads Honda (2018).
            Backend.Vehicle second = new Backend.Vehicle();
            second.user_id = vehicle.user_id;
            second.maker = "Honda";
            second.year = "2018";
            backend.vehicles.add(second);
        }
        Activity home = logIn(false, "vic@example.com", "secret12");
        // The row text ends with a space, so the expected string keeps it.
        assertEquals("Subaru (2012) ", rowText(home, R.id.rv_vehicle_list, R.id.tv_vehicle_name));
        assertEquals("Blue, Forester", rowText(home, R.id.rv_vehicle_list, R.id.tv_vehicle_color));
        assertEquals(List.of("Subaru (2012) ", "Honda (2018) "), rebound(home.findViewById(R.id.rv_vehicle_list), R.id.tv_vehicle_name));
    }

    @Test
    public void addVehicleWithPhotoInsuranceTypeAndDates() throws IOException {
        Activity home = signUp(false, "ada");
        addVehicle(home);

        synchronized (backend) {
            Backend.Vehicle saved = backend.vehicles.get(0);
            assertEquals("Mazda", saved.maker);
            // The dialog row at index 1, Comprehensive Insurance, is saved as the string 2.
            assertEquals("2", saved.insurance_type);
            assertEquals(day(40), saved.reg_expiry);
            assertEquals(day(3), saved.due_date);
            assertEquals(day(50), saved.rap_expiry);
            // The square photo went up cropped to 16:9.
            byte[] image = backend.files.get(saved.vehicle_img.substring(backend.url().length()));
            // Decoding the stored bytes gives the uploaded size; 320 wide at 16:9 gives 320 × 9 /
            // 16 = 180 high.
            Bitmap uploaded = BitmapFactory.decodeByteArray(image, 0, image.length);
            assertEquals(320, uploaded.getWidth()); // 16:9 out of 320x240
            assertEquals(180, uploaded.getHeight());
        }
        assertEquals("Mazda (2015) ", rowText(home, R.id.rv_vehicle_list, R.id.tv_vehicle_name));
        assertEquals("Mazda", RealmController.with(home).getVehicle().get(0).getMaker());
        // One alarm for each of the three dates: registration, due and roadside.
        assertEquals(3, shadowOf(alarms()).getScheduledAlarms().size());
    }

    /** The insurance type picked after a rotation reaches the recreated screen. */
    @Test
    public void insuranceTypePickedAfterRotationFillsTheNewScreen() {
        Activity home = signUp(false, "rob");
        shadowOf(home).clickMenuItem(R.id.action_add);
        // The controller is kept so the add screen can be recreated as on rotation.
        ActivityController<AddVehicleActivity> rotating =
                Robolectric.buildActivity(AddVehicleActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        click(rotating.get(), R.id.ibtn_insurance_type);
        shadowOf(Looper.getMainLooper()).idle();
        AddVehicleActivity add = rotating.recreate().get();
        // The dialog fragment is found again by its empty tag on the recreated activity.
        InsuranceTypeDialogFragment insurance = (InsuranceTypeDialogFragment) add.getSupportFragmentManager().findFragmentByTag("");
        ListView types = insurance.getDialog().findViewById(R.id.lv_main_categories);
        // Row 2 is Fire and Theft Only, and the pick must fill the recreated screen's field.
        types.getAdapter().getView(2, null, types).findViewById(R.id.ll_item_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fire and Theft Only", text(add, R.id.et_insurance_type));
        // Ends the recreated activity's lifecycle through the same controller.
        rotating.pause().stop().destroy();
    }

    @Test
    public void viewEditAndDeleteVehicle() throws IOException {
        Activity home = signUp(false, "eve");
        addVehicle(home);
        // The vehicle row is built and bound by the adapter, so clicking its container starts the
        // view screen.
        row(home, R.id.rv_vehicle_list, R.id.rl_vehicle_container).performClick();
        ViewVehicleActivity view = (ViewVehicleActivity) follow(home);
        assertEquals("Mazda", text(view, R.id.tv_make));

        AddVehicleActivity edit = edit(view);
        type(edit, R.id.et_model, "CX-5");
        pickPhotoWithoutCropping(edit, R.id.ibtn_add_vehicle_pic); // the stored photo stays and is not sent again
        click(edit, R.id.btn_save);
        waitUntil(edit::isFinishing);
        returnResult(edit, view);
        assertEquals("CX-5", text(view, R.id.tv_model));
        // The insurance type keeps its value 2 through the edit.
        assertEquals("Comprehensive Insurance", text(view, R.id.et_insurance_type));
        synchronized (backend) {
            assertEquals("CX-5", backend.vehicles.get(0).model);
            assertEquals("2", backend.vehicles.get(0).insurance_type);
        }

        AddVehicleActivity delete = edit(view);
        click(delete, R.id.btn_delete_vehicle);
        // The delete is confirmed with btn_yes in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitUntil(delete::isFinishing);
        returnResult(delete, view);
        // The deletion's result also finishes the view screen.
        assertTrue(view.isFinishing());
        synchronized (backend) {
            assertTrue(backend.vehicles.isEmpty());
        }
        // The Realm copy is cleared along with the backend's.
        assertTrue(RealmController.with(home).getVehicle().isEmpty());
    }

    /** A vehicle stored without dates or insurance type shows all its fields and opens for editing with its photo. */
    @Test
    public void vehicleWithoutDatesOrInsuranceTypeShowsAndEdits() throws IOException {
        Activity first = signUp(false, "kim");
        addVehicle(first);
        stop(first);
        synchronized (backend) {
            Backend.Vehicle saved = backend.vehicles.get(0);
            // All three dates and the type are set to empty strings on the backend copy, and a
            // roadside provider is set to check it is shown and kept.
            saved.insurance_type = saved.reg_expiry = saved.due_date = saved.rap_expiry = "";
            saved.rap = "RACV";
        }
        Activity home = logIn(false, "kim@example.com", "secret12");
        // The fresh login reloads vehicles into Realm; the test waits for the one vehicle before
        // opening it.
        waitUntil(() -> RealmController.with(home).getVehicle().size() == 1);
        row(home, R.id.rv_vehicle_list, R.id.rl_vehicle_container).performClick();
        ViewVehicleActivity view = (ViewVehicleActivity) follow(home);
        assertEquals("RACV", text(view, R.id.et_roadside_assistance_provider));

        AddVehicleActivity edit = edit(view);
        assertEquals("Edit Vehicle", text(edit, R.id.tv_toolbar_title));
        assertEquals("RACV", text(edit, R.id.et_roadside_assistance_provider));
        type(edit, R.id.et_model, "CX-5");
        click(edit, R.id.btn_save);
        waitUntil(edit::isFinishing);
        synchronized (backend) {
            assertEquals("CX-5", backend.vehicles.get(0).model);
            // The roadside provider survives an edit that changes only the model.
            assertEquals("RACV", backend.vehicles.get(0).rap);
        }
    }

    @Test
    public void dueDateThreeDaysAheadIsListedNotifiedAndItsAlarmReminds() throws IOException {
        Activity home = signUp(false, "ria");
        // Dates 40, 3 and 5 days ahead: the due and roadside dates fall in the listed range and
        // registration does not.
        addVehicle(home, "Mazda", 40, 3, 5);

        ShadowAlarmManager.ScheduledAlarm due = null;
        // Finds the alarm whose saved intent carries the due date title; if several match, the
        // last one wins.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            if ("Duedate Expiry!".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("title"))) {
                due = alarm;
            }
        }
        // Firing the alarm posts a notification with Expires on and the due date as its text.
        shadowOf(alarms()).fireAlarm(due);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotified("Duedate Expiry!", "Expires on " + day(3));

        ListView drawer = home.findViewById(R.id.lv_drawer);
        // Drawer entry 4 opens Notifications.
        drawer.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Duedate Expiry!", rowText(home, R.id.rv_notifications, R.id.tv_expiration_type));
        assertEquals("(3 days left)", rowText(home, R.id.rv_notifications, R.id.tv_count_of_left_days));
        // Registration at 40 days is outside the range, so only the due and roadside rows are
        // listed.
        assertEquals(List.of("Duedate Expiry!", "Roadside Assistance Expiry!"),
                rebound(home.findViewById(R.id.rv_notifications), R.id.tv_expiration_type));
        // Opening the list also posts a notification with the type as title and the make as text.
        assertNotified("Duedate Expiry!", "Mazda");
    }

    /** Reminders are keyed by list position; opening Notifications and an edit keep each vehicle's own. */
    @Test
    public void eachVehicleKeepsItsOwnRemindersThroughNotificationsAndAnEdit() throws IOException {
        Activity home = signUp(false, "max");
        addVehicle(home, "Mazda", 40, 3, 50);
        waitUntil(() -> RealmController.with(home).getVehicle().size() == 1);
        addVehicle(home, "Kia", 45, 20, 60);
        waitUntil(() -> RealmController.with(home).getVehicle().size() == 2);
        // Request codes run position × 3 plus a slot of 0 registration, 1 roadside, 2 due; the Kia
        // at position 1 gets 3, 4 and 5.
        assertEquals(Map.of(0, day(40), 1, day(50), 2, day(3), 3, day(45), 4, day(60), 5, day(20)), armed());

        ListView drawer = home.findViewById(R.id.lv_drawer);
        drawer.performItemClick(null, 4, 4);
        // Notifications opens first, then entry 0 returns to the vehicle list.
        drawer.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the Kia, added second.
        row(home, R.id.rv_vehicle_list, R.id.rl_vehicle_container, 1).performClick();
        AddVehicleActivity edit = edit((ViewVehicleActivity) follow(home));
        // The Kia's due date moves from 20 to 25 days ahead.
        pickDate(edit, R.id.ibtn_ddoi_calender, 25);
        click(edit, R.id.btn_save);
        waitUntil(edit::isFinishing);
        // The Mazda's due date, notified when the list opened, is not armed to fire again at once.
        assertEquals(Map.of(0, day(40), 1, day(50), 3, day(45), 4, day(60), 5, day(25)), armed());
    }

    @Test
    public void vehicleFieldChecksStopTheSave() {
        AddVehicleActivity add = launch(AddVehicleActivity.class);
        type(add, R.id.et_description, "Daily car");
        click(add, R.id.btn_save);
        assertEquals("Vehicle image required.", ShadowToast.getTextOfLatestToast());

        ((ImageView) add.findViewById(R.id.siv_vehicle_pic)).setImageResource(R.drawable.ph);
        click(add, R.id.btn_save);
        assertEquals("Make required.", ((TextView) add.findViewById(R.id.et_make)).getError().toString());

        type(add, R.id.et_make, "Mazda");
        type(add, R.id.et_model, "3");
        type(add, R.id.et_year, "215");
        click(add, R.id.btn_save);
        // A three-digit year such as 215 is refused.
        assertEquals("Invalid year.", ((TextView) add.findViewById(R.id.et_year)).getError().toString());
        assertTrue(backend.vehicles.isEmpty());
    }

    /** Dates 1 to 6 days ahead are listed with the days left, each under its own type and date. */
    @Test
    public void notificationCountListsDatesOneToSixDaysAhead() {
        Activity activity = launch(LoginActivity.class);
        // Vehicles are written straight into the Realm reached through the LoginActivity.
        Realm realm = RealmController.with(activity).getRealm();
        realm.beginTransaction();
        // Ford's dates 3, 1 and 6 days ahead all fall in range, while Kia's -3, 7 and 0 all fall
        // outside, so today, past dates and 7 days ahead are left out.
        realm.copyToRealm(vehicle(0, "Ford", day(3), day(1), day(6)));
        realm.copyToRealm(vehicle(1, "Kia", day(-3), day(7), day(0)));
        realm.commitTransaction();

        // setData fills MyGarageArray.itemList and posts one notification for each listed date,
        // three here.
        new NotificationCount().setData(activity);

        List<Notifications> items = MyGarageArray.itemList;
        assertEquals(3, items.size());
        // Items come in due, roadside and registration order, each with its own date and days
        // left.
        assertItem(items.get(0), "Duedate Expiry!", day(3), 3);
        assertItem(items.get(1), "Roadside Assistance Expiry!", day(1), 1);
        assertItem(items.get(2), "Registration Expiry!", day(6), 6);
        assertEquals(3, shadowOf(notifications()).size());
    }

    private void addVehicle(Activity home) throws IOException {
        // Defaults to a Mazda with registration, due and roadside dates 40, 3 and 50 days ahead.
        addVehicle(home, "Mazda", 40, 3, 50);
    }

    /** From the home screen's add action: photo, insurance type, the three dates (days ahead), then save. */
    private void addVehicle(Activity home, String make, int registration, int due, int roadside) throws IOException {
        shadowOf(home).clickMenuItem(R.id.action_add);
        AddVehicleActivity add = (AddVehicleActivity) follow(home);

        pickPhoto(add, R.id.ibtn_add_vehicle_pic);

        click(add, R.id.ibtn_insurance_type);
        InsuranceTypeDialogFragment insurance = (InsuranceTypeDialogFragment) add.getSupportFragmentManager().findFragmentByTag("");
        ListView types = insurance.getDialog().findViewById(R.id.lv_main_categories);
        // Row 1 of the insurance dialog is Comprehensive Insurance.
        types.getAdapter().getView(1, null, types).findViewById(R.id.ll_item_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Comprehensive Insurance", text(add, R.id.et_insurance_type));

        pickDate(add, R.id.ibtn_re_calender, registration);
        pickDate(add, R.id.ibtn_ddoi_calender, due);
        pickDate(add, R.id.ibtn_rsae_calender, roadside);
        // The due date field shows the picked date in the same dd/MM/yyyy form day returns.
        assertEquals(day(due), text(add, R.id.et_due_date_of_insurance));
        type(add, R.id.et_description, "Daily car");
        type(add, R.id.et_make, make);
        type(add, R.id.et_model, "3");
        type(add, R.id.et_year, "2015");
        type(add, R.id.et_color, "Red");
        type(add, R.id.et_insurance_Provider, "NRMA");
        click(add, R.id.btn_save);
        waitUntil(add::isFinishing);
        returnResult(add, home);
    }

    private AddVehicleActivity edit(ViewVehicleActivity view) {
        click(view, R.id.btn_vehicle_edit);
        // The edit button on the view screen opens the add screen in edit mode.
        return (AddVehicleActivity) follow(view);
    }

    private void returnResult(Activity from, Activity to) {
        // The finished screen is stopped before its result is handed back, then the idle lets the
        // receiving screen handle it.
        stop(from);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickDate(Activity add, int button, int daysAhead) {
        // The picker is set to today plus daysAhead and confirmed with its positive button;
        // Calendar.add carries past month ends, so 40 days from the 25th lands in a later month.
        click(add, button);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static VehicleDB vehicle(int position, String maker, String due, String rap, String reg) {
        // A Realm vehicle with only its position, make, insurer and the three date strings set.
        VehicleDB vehicle = new VehicleDB();
        vehicle.setPosition(position);
        vehicle.setMaker(maker);
        vehicle.setInsurance_company("NRMA");
        vehicle.setDue_date(due);
        vehicle.setRap_expiry(rap);
        vehicle.setReg_expiry(reg);
        return vehicle;
    }

    private static void assertItem(Notifications item, String type, String date, long daysLeft) {
        assertEquals(type, item.getExperType());
        assertEquals(date, item.getDueDate());
        // getExpiryTime holds the days left, compared as a long.
        assertEquals(daysLeft, item.getExpiryTime());
    }

    private void assertNotified(String title, String text) {
        // A notification matches only if both its title and its text are equal to the expected
        // ones.
        for (Notification notification : shadowOf(notifications()).getAllNotifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))
                    && text.equals(notification.extras.getString(Notification.EXTRA_TEXT))) {
                return;
            }
        }
        throw new AssertionError("no notification " + title + " / " + text);
    }

    private static String day(int daysAhead) {
        // Negative offsets give past dates, for example -3 for three days ago, in the dd/MM/yyyy
        // form the screens show.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends View> T row(Activity activity, int list, int id) {
        return row(activity, list, id, 0);
    }

    /** A view of the list's row, made by the list's adapter once it has that row. */
    private <T extends View> T row(Activity activity, int list, int id, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // Waits until the adapter exists and has more than position items.
        waitUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // A new holder is created and bound for the position instead of reading a laid-out child,
        // so the row exists even when the list has not laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(id);
    }

    private String rowText(Activity activity, int list, int id) {
        return this.<TextView>row(activity, list, id).getText().toString();
    }

    /** The armed reminders' dates by request code. */
    private Map<Integer, String> armed() {
        Map<Integer, String> armed = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            // Each text extra is Expires on followed by the date, so cutting that prefix leaves
            // the date; a later alarm with the same code replaces the earlier entry.
            armed.put(shadowOf(alarm.operation).getRequestCode(),
                    shadowOf(alarm.operation).getSavedIntent().getStringExtra("text").substring("Expires on ".length()));
        }
        return armed;
    }

    private AlarmManager alarms() {
        // Alarm service of the application context, whose shadow lists the scheduled alarms.
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    private NotificationManager notifications() {
        // Notification service of the application context, whose shadow holds the posted
        // notifications.
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
