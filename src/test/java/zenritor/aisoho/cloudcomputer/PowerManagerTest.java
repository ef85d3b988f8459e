/*
 * Swaps the binder service inside the system PowerManager for a proxy that records each call. The
 * tests then check that the zenritor PowerManager and its hky copy forward reboot, shutdown and
 * goToSleep with their arguments in order.
 */
package zenritor.aisoho.cloudcomputer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.IPowerManager;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test runs the zenritor class and its copy in com.android.hky. */
@RunWith(RobolectricTestRunner.class)
public class PowerManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final android.os.PowerManager system =
            (android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE);
    /**
     * Each entry is the method name followed by Arrays.toString of its arguments, for example
     * shutdown[true, null, false].
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void recordPowerServiceCalls() throws Exception {
        // mService is private in android.os.PowerManager, so reflection is needed to replace it;
        // after that, calls that reach the service land in the proxy.
        Field service = android.os.PowerManager.class.getDeclaredField("mService");
        service.setAccessible(true);
        service.set(system, Proxy.newProxyInstance(IPowerManager.class.getClassLoader(),
                new Class<?>[] {IPowerManager.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    // Returning null suits the void calls recorded here, but a proxied method with
                    // a primitive result would throw when the null is unboxed.
                    return null;
                }));
    }

    @Test
    public void rebootAsksWithAnEmptyReason() {
        new PowerManager(context).reboot();
        new com.android.hky.PowerManager(context).reboot();
        // Reboot is checked through Robolectric's shadow, which keeps the reasons, rather than
        // through the proxy list.
        assertEquals(Arrays.asList("", ""), shadowOf(system).getRebootReasons());
    }

    @Test
    public void shutdownHandsOnItsFlagsWithANullReason() {
        new PowerManager(context).shutdown(true, false);
        new com.android.hky.PowerManager(context).shutdown(false, true);
        // The zenritor class sends true,false and the hky class false,true, so the order shows
        // each flag kept its place around the null reason.
        assertEquals(Arrays.asList("shutdown[true, null, false]", "shutdown[false, null, true]"), calls);
    }

    @Test
    public void goToSleepHandsOnAllThree() {
        new PowerManager(context).goToSleep(1234L, 2, 1);
        new com.android.hky.PowerManager(context).goToSleep(99L, 0, 0);
        // Time, reason and flags must arrive unchanged from both classes.
        assertEquals(Arrays.asList("goToSleep[1234, 2, 1]", "goToSleep[99, 0, 0]"), calls);
    }
}
