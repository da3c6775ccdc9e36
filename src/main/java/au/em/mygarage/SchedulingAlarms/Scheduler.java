package au.em.mygarage.SchedulingAlarms;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.VehicleDB;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Arms the expiry reminders of stored vehicles with AlarmManager. A vehicle has up to three alarms
 * (registration, roadside assistance, insurance due date), keyed by its position. Each fires
 * AlarmReceiver at 9:00 six days before its date, the first day NotificationCount lists that date.
 */
public class Scheduler {

    private static final int DAYS_BEFORE = 6;

    /**
     * Cancels every armed reminder and arms them again for the vehicles now stored, so a deleted
     * vehicle's reminders go. A reminder whose time has passed is left out instead of firing again
     * at once (NotificationCount lists and notifies those dates). context must be an Activity
     * (RealmController.with).
     */
    public static void setReminder(Context context) {

        NotificationScheduler.cancelReminder(context, AlarmReceiver.class);

        for (VehicleDB vehicleDB : RealmController.with((Activity) context).getVehicle())
            setReminderOne(context, vehicleDB.getReg_expiry(), vehicleDB.getRap_expiry(), vehicleDB.getDue_date(), vehicleDB.getPosition(), false);
    }

    /**
     * Arms (or replaces) the three reminders of the vehicle at this position. Dates are dd/MM/yyyy;
     * a blank, unreadable or passed date cancels its reminder instead.
     */
    public static void setReminderOne(Context context, String regExpiry, String rapExpiry, String dueDate, int position) {

        setReminderOne(context, regExpiry, rapExpiry, dueDate, position, true);
    }

    private static void setReminderOne(Context context, String regExpiry, String rapExpiry, String dueDate, int position, boolean atOnce) {

        setAlarm(context, regExpiry, "Registration Expiry!", position * 3, atOnce);
        setAlarm(context, rapExpiry, "Roadside Assistance Expiry!", position * 3 + 1, atOnce);
        setAlarm(context, dueDate, "Duedate Expiry!", position * 3 + 2, atOnce);
    }

    private static void setAlarm(Context context, String date, String title, int requestCode, boolean atOnce) {

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("title", title);
        intent.putExtra("text", "Expires on " + date);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date));
        } catch (Exception e) {
            calendar = null;
        }
        if (calendar == null || !calendar.after(Calendar.getInstance())) {
            alarmManager.cancel(pendingIntent);
            return;
        }

        calendar.add(Calendar.DAY_OF_MONTH, -DAYS_BEFORE);
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        // A time already past (a date less than six days ahead) fires at once, unless left out.
        if (!atOnce && !calendar.after(Calendar.getInstance())) {
            alarmManager.cancel(pendingIntent);
            return;
        }
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        // NotificationScheduler.cancelReminder finds the armed request codes here.
        SharedPreferences preferences = context.getSharedPreferences(NotificationScheduler.PREFERENCES, Context.MODE_PRIVATE);
        Set<String> codes = new HashSet<>(preferences.getStringSet(AlarmReceiver.class.getName(), new HashSet<String>()));
        codes.add(String.valueOf(requestCode));
        preferences.edit().putStringSet(AlarmReceiver.class.getName(), codes).apply();
    }
}
