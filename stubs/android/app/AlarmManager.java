// Stand-in for the device's framework: its AlarmManager adds setRtcTime to AOSP's. Only the
// members that this library calls, for compiling and for plain JVM tests; never in the jar.
package android.app;

import java.util.HashMap;
import java.util.Map;

public class AlarmManager {
    private long rtcTime;
    private final Map<PendingIntent, long[]> exactAlarms = new HashMap<>();

    /** Sets the time at which the box wakes up. */
    public void setRtcTime(long millis) {
        rtcTime = millis;
    }

    public long getRtcTime() {
        return rtcTime;
    }

    /**
     * Only stores the type and time, unlike AOSP's setExact, which schedules the alarm with the
     * system.
     */
    public void setExact(int type, long triggerAtMillis, PendingIntent operation) {
        exactAlarms.put(operation, new long[] {type, triggerAtMillis});
    }

    public void cancel(PendingIntent operation) {
        exactAlarms.remove(operation);
    }
}
