package au.em.mygarage.SchedulingAlarms;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.HashSet;

/**
 * Cancels armed reminders and posts the system notifications of expiry reminders.
 */
public class NotificationScheduler {

    static final String PREFERENCES = "reminders";

    private static final String CHANNEL_ID = "expiry_reminders";

    /**
     * Cancels every alarm that Scheduler armed for the receiver cls.
     */
    public static void cancelReminder(Context context, Class<?> cls) {

        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        for (String code : preferences.getStringSet(cls.getName(), new HashSet<String>()))
            alarmManager.cancel(PendingIntent.getBroadcast(context, Integer.parseInt(code), new Intent(context, cls),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        preferences.edit().remove(cls.getName()).apply();
    }

    /**
     * Posts a notification. The same title and text replace an earlier one instead of stacking.
     */
    public static void showNotification(Context context, String title, String text) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Expiry reminders", NotificationManager.IMPORTANCE_DEFAULT));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);

        notificationManager.notify((title + text).hashCode(), builder.build());
    }
}
