/*
 * Wraps the system AlarmManager, fetched once in the constructor, to schedule and cancel an exact
 * alarm and to hand a wall-clock time to setRtcTime. Every call logs its arguments first and is
 * skipped without error when the service lookup returned null.
 */
package com.android.hky;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

public class AlarmManagerUtils {
    private static final String TAG = "AlarmManagerUtils";
    private AlarmManager manager;

    public AlarmManagerUtils(Context context) {
        init(context);
    }

    private void init(Context context) {
        manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * type is an AlarmManager alarm type constant, and triggerAtMillis is read in that type's time
     * base; operation is sent once when the alarm fires.
     */
    public void setCloseTime(int type,long triggerAtMillis,PendingIntent operation) {
        Log.v(TAG,"setCloseTime type triggerAtMillis operation:" + type + " " + triggerAtMillis + " " + operation);
        Log.v(TAG,"setCloseTime manager:" + manager);
        if (manager != null) {
            manager.setExact(type, triggerAtMillis, operation);
        }
    }

    public void cancelCloseTime(PendingIntent operation) {
        Log.v(TAG,"cancelCloseTime operation:" + operation);
        Log.v(TAG,"cancelCloseTime manager:" + manager);
        if (manager != null) {
            manager.cancel(operation);
        }
    }

    public void setOpenTime(long millis) {
        Log.v(TAG,"setOpenTime millis:" + millis);
        Log.v(TAG,"setOpenTime manager:" + manager);
        if (manager != null) {
            manager.setRtcTime(millis);
        }
    }

}
