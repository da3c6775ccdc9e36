package au.em.mygarage.SchedulingAlarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarms Scheduler arms and shows their reminder.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationScheduler.showNotification(context, intent.getStringExtra("title"), intent.getStringExtra("text"));
    }
}
