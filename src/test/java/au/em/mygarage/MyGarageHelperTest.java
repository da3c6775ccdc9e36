/*
 * Checks that MyGarageHelper reads server timestamps on a 24-hour clock and prints 12-hour times
 * and day/month/year dates.
 */
package au.em.mygarage;

import static org.junit.Assert.assertEquals;

import au.em.mygarage.helper.MyGarageHelper;

import org.junit.Test;

import java.util.Locale;

public class MyGarageHelperTest {

    @Test
    public void serverTimesAreReadOnA24HourClock() {
        Locale.setDefault(Locale.US);
        assertEquals("12:30 PM", MyGarageHelper.formatTime("2026-12-17 12:30:00"));
        // Hour 00 prints as 12 AM.
        assertEquals("12:15 AM", MyGarageHelper.formatTime("2026-12-17 00:15:00"));
        assertEquals("17/12/2026", MyGarageHelper.formatDate("2026-12-17 23:59:00"));
    }
}
