/*
 * Checks that the zenritor agent and its com.android.hky counterpart hand out managers of the same
 * class from each getter. Every call must give a new instance, and each instance must hold the
 * agent's Context in its mContext field.
 */
package zenritor.aisoho.cloudcomputer;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudComputerAgentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bothAgentsHandOutNewZenritorManagersOnTheirContext() throws Exception {
        CloudComputerAgent agent = new CloudComputerAgent(context);
        com.android.hky.CloudComputerAgent hky = new com.android.hky.CloudComputerAgent(context);
        assertNewOnContext(agent::getPackageManager, hky::getPackageManager);
        assertNewOnContext(agent::getPowerManager, hky::getPowerManager);
        assertNewOnContext(agent::getInfoManager, hky::getInfoManager);
        assertNewOnContext(agent::getSettingManager, hky::getSettingManager);
    }

    private void assertNewOnContext(Supplier<?> getter, Supplier<?> hkyGetter) throws Exception {
        Object first = getter.get();
        Object second = hkyGetter.get();
        // The same class proves that the hky getters return the zenritor managers and not
        // look-alikes of their own.
        assertSame(first.getClass(), second.getClass());
        // A second call must give another object, so a getter that caches its manager fails here.
        assertNotSame(first, getter.get());
        assertNotSame(second, hkyGetter.get());
        // getDeclaredField finds only fields declared on that class itself, so mContext must be
        // declared on each manager and not inherited.
        Field field = first.getClass().getDeclaredField("mContext");
        field.setAccessible(true);
        assertSame(context, field.get(first));
        assertSame(context, field.get(second));
    }
}
