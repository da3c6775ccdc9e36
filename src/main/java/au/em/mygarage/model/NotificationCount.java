/*
 * Rebuilds the shared MyGarageArray.itemList of upcoming expiry alerts from the vehicles stored in
 * Realm, and posts a system notification for each alert found. setData clears the list and
 * refreshes Realm. When at least one vehicle exists, it cancels and re-arms the reminder alarm,
 * then checks each vehicle's due date, roadside assistance expiry and registration expiry. Each
 * date is read as day/month/year, and only dates one to six days ahead produce an entry. With no
 * vehicles the list is left empty and alarms are not touched.
 */
package au.em.mygarage.model;

import android.app.Activity;
import android.content.Context;

import au.em.mygarage.SchedulingAlarms.AlarmReceiver;
import au.em.mygarage.SchedulingAlarms.NotificationScheduler;
import au.em.mygarage.SchedulingAlarms.Scheduler;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.RealmController;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;

public class NotificationCount {
    /*
   realm instance
    */

    public Realm realm;

    /**
     * The context must be an Activity, since each RealmController.with call casts it; any other
     * Context throws ClassCastException. Calling this again replaces the list contents instead of
     * adding to them, because the list is cleared first.
     */
    public void setData(Context context) {


        /*
         clearing data in itemlist
         */
        MyGarageArray.itemList.clear();


        /*
          getting the realm instance
         */
        realm = RealmController.with((Activity) context).getRealm();


        /*
         updateing the realm with with latest data
         */

        RealmController.with((Activity) context).refresh();




        /*
        if there is at least one vehicle
         */


        if (RealmController.with((Activity) context).getVehicle().size() > 0) {

            /*
        canceling all alarms before creating new one
             */
            NotificationScheduler.cancelReminder(context, AlarmReceiver.class);
            // and arming each stored vehicle's reminders again
            Scheduler.setReminder(context);
            List<VehicleDB> vehicleDBList = RealmController.with((Activity) context).getVehicle();


            // Every vehicle gets the same three independent checks, so one vehicle can yield up to
            // three entries.
            for (int k = 0; k < vehicleDBList.size(); k++) {


                VehicleDB vehicleDB = vehicleDBList.get(k);


                /*
              calculating the due date expiry notification
                 */


                if (vehicleDB.getDue_date() != null && !vehicleDB.getDue_date().equalsIgnoreCase(" ")) {

                    // A value without two slashes, such as the empty string the setter stores for
                    // a null due date, gives fewer than three parts and is skipped by the length
                    // check.
                    String[] separated = vehicleDB.getDue_date().split("/");

                    if (separated.length == 3) {

                        Calendar c = Calendar.getInstance();


                        // Each part must be a plain integer; text such as a month name makes
                        // Integer.valueOf throw NumberFormatException, which this method does not
                        // catch.
                        int day = Integer.valueOf(separated[0]);
                        int month = Integer.valueOf(separated[1]);
                        int year = Integer.valueOf(separated[2]);


                        // Only the date fields change, so c keeps the current time of day and the
                        // difference to now comes out in near-whole days; a day past the month's
                        // end rolls over under the default lenient calendar.
                        c.set(Calendar.DAY_OF_MONTH, day);
                        c.set(Calendar.MONTH, month - 1);
                        c.set(Calendar.YEAR, year);


                        Calendar calendar = Calendar.getInstance();


                        // Days from now to the date, with fractions kept for Math.round below: 2
                        // days 23 hours counts as 3. A positive value means the date is ahead.
                        float diff = (c.getTimeInMillis() - calendar.getTimeInMillis()) / (1000f * 60 * 60 * 24);


                        // Fires only when the date is 1 to 6 days ahead. Today (0), passed dates
                        // and 7 or more days ahead are skipped.
                        if (7 > Math.round(diff) && Math.round(diff)>0) {
                            Notifications noti = new Notifications();
                            noti.setDueDate(vehicleDB.getDue_date());
                            noti.setExperType("Duedate Expiry!");
                            noti.setMaker(vehicleDB.getMaker());
                            noti.setModel(vehicleDB.getModel());
                            // Every alert type, not just insurance ones, records the vehicle's
                            // insurance company as its service provider.
                            noti.setServiceProvider(vehicleDB.getInsurance_company());
                            // Stores the rounded day count, so a date 2.6 days ahead shows 3.
                            noti.setExpiryTime(Math.round(diff));
                            // The list entry feeds the in-app list, while the next call posts a
                            // system notification built from the alert type and maker.
                            MyGarageArray.itemList.add(noti);
                            NotificationScheduler.showNotification(context, "Duedate Expiry!", vehicleDB.getMaker());
                        }

                    }

                }


                // Roadside assistance expiry follows the same parse and 1-to-6-day rule as the due
                // date; a null stored through setRap_expiry becomes a single space, which this
                // check skips.
                if (vehicleDB.getRap_expiry() != null && !vehicleDB.getRap_expiry().equalsIgnoreCase(" ")) {
                    String[] separated = vehicleDB.getRap_expiry().split("/");

                    if (separated.length == 3) {

                        Calendar c = Calendar.getInstance();

                        int day = Integer.valueOf(separated[0]);
                        int month = Integer.valueOf(separated[1]);
                        int year = Integer.valueOf(separated[2]);


                        c.set(Calendar.DAY_OF_MONTH, day);
                        c.set(Calendar.MONTH, month - 1);
                        c.set(Calendar.YEAR, year);


                        Calendar calendar = Calendar.getInstance();


                        float diff = (c.getTimeInMillis() - calendar.getTimeInMillis()) / (1000f * 60 * 60 * 24);


                        if (7 > Math.round(diff) && Math.round(diff)>0) {
                            Notifications noti = new Notifications();
                            noti.setDueDate(vehicleDB.getRap_expiry());
                            noti.setExperType("Roadside Assistance Expiry!");
                            noti.setMaker(vehicleDB.getMaker());
                            noti.setModel(vehicleDB.getModel());
                            noti.setServiceProvider(vehicleDB.getInsurance_company());
                            noti.setExpiryTime(Math.round(diff));
                            MyGarageArray.itemList.add(noti);
                            NotificationScheduler.showNotification(context, "Roadside Assistance Expiry!", vehicleDB.getMaker());
                        }

                    }


                }


            /*
              calculating the Registration date expiry
                 */


                if (vehicleDB.getReg_expiry() != null && !vehicleDB.getReg_expiry().equalsIgnoreCase(" ")) {

                    // Registration expiry is parsed the same way; its setter keeps a null as null,
                    // which the null test above handles.
                    String[] separated = vehicleDB.getReg_expiry().split("/");

                    if (separated.length == 3) {

                        Calendar c = Calendar.getInstance();

                        int day = Integer.valueOf(separated[0]);
                        int month = Integer.valueOf(separated[1]);
                        int year = Integer.valueOf(separated[2]);


                        c.set(Calendar.DAY_OF_MONTH, day);
                        c.set(Calendar.MONTH, month - 1);
                        c.set(Calendar.YEAR, year);


                        Calendar calendar = Calendar.getInstance();


                        float diff = (c.getTimeInMillis() - calendar.getTimeInMillis()) / (1000f * 60 * 60 * 24);


                        /*
                        notification triggers when the day difference is between 1 and 6
                         */


                        if (7 > Math.round(diff) && Math.round(diff)>0) {
                            // Entries are appended in due date, roadside, registration order for
                            // each vehicle, with vehicles taken in stored order.
                            Notifications noti = new Notifications();
                            noti.setDueDate(vehicleDB.getReg_expiry());
                            noti.setExperType("Registration Expiry!");
                            noti.setMaker(vehicleDB.getMaker());
                            noti.setModel(vehicleDB.getModel());
                            noti.setServiceProvider(vehicleDB.getInsurance_company());
                            noti.setExpiryTime(Math.round(diff));
                            MyGarageArray.itemList.add(noti);
                            NotificationScheduler.showNotification(context, "Registration Expiry!", vehicleDB.getMaker());
                        }

                    }

                }




            }


        }


    }
}
