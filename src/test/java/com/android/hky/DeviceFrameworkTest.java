/*
 * Drives AlarmManagerUtils and InputControl against the stub AlarmManager and InputManager. It
 * checks that setOpenTime passes its millis through as the wake-up time, and that the fade and
 * unfade dispatches flip the pointer state.
 */
package com.android.hky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.input.InputManager;
import org.junit.Test;

/** Plain JVM: the device framework's members come from the stand-ins in stubs/. */
public class DeviceFrameworkTest {

    @Test
    public void openTimeSetsTheWakeUpTime() {
        AlarmManager alarmManager = new AlarmManager();
        // The anonymous ContextWrapper over a null base answers only ALARM_SERVICE, with the local
        // stub, and gives null for every other name.
        Context context = new ContextWrapper(null) {
            @Override
            public Object getSystemService(String name) {
                return Context.ALARM_SERVICE.equals(name) ? alarmManager : null;
            }
        };
        new AlarmManagerUtils(context).setOpenTime(1_700_000_000_000L);
        assertEquals(1_700_000_000_000L, alarmManager.getRtcTime());
    }

    @Test
    public void mousePointerFadesAndShowsAgain() {
        // The InputManager instance is one static object shared by all tests, so this test ends
        // unfaded and leaves it as it found it.
        InputControl.dispatchMouseFade();
        assertTrue(InputManager.getInstance().isMouseFaded());
        InputControl.dispatchMouseUnfade();
        assertFalse(InputManager.getInstance().isMouseFaded());
    }
}
