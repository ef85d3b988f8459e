/*
 * Checks under Robolectric that AlarmManagerUtils.setCloseTime posts one alarm per PendingIntent
 * with the type and trigger time it is handed, and that cancelCloseTime removes only the alarm of
 * the intent passed to it.
 */
package com.android.hky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmManagerUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void closeTimeSchedulesAnExactAlarmAndCancelsOnlyItsOperation() {
        AlarmManagerUtils utils = new AlarmManagerUtils(context);
        // The distinct actions make the two PendingIntents unequal, so cancelling one cannot match
        // the other even though both use request code 0.
        PendingIntent shutdown = operation("shutdown");
        PendingIntent standby = operation("standby");
        utils.setCloseTime(0, 5_000L, shutdown); // AlarmManager.RTC_WAKEUP
        utils.setCloseTime(1, 9_000L, standby); // AlarmManager.RTC

        utils.cancelCloseTime(shutdown);

        List<ScheduledAlarm> alarms =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // One alarm left, of type 1 at 9000 ms for standby, shows that shutdown was dropped and
        // that standby was neither removed nor overwritten.
        assertEquals(1, alarms.size());
        assertEquals(1, alarms.get(0).type);
        assertEquals(9_000L, alarms.get(0).triggerAtTime);
        assertEquals(standby, alarms.get(0).operation);
    }

    private PendingIntent operation(String action) {
        return PendingIntent.getBroadcast(context, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }
}
