/*
 * Delegates power actions to the system android.os.PowerManager, fetched anew on each call: reboot
 * with an empty reason, shutdown with a null reason and the caller's confirm and wait flags, and
 * goToSleep with the given time, reason and flags.
 */
package zenritor.aisoho.cloudcomputer;

import android.content.Context;

public class PowerManager {

    private Context mContext;
    private static final String TAG = "PowerManager";

    public PowerManager(Context context) {
        mContext = context;
    }

    private android.os.PowerManager getPowerManager() {
        return (android.os.PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
    }

    public void reboot() {
        getPowerManager().reboot("");
    }

    public void shutdown(boolean confirm, boolean wait) {
        getPowerManager().shutdown(confirm, null, wait);
    }

    public void goToSleep(long time, int reason, int flags) {
        getPowerManager().goToSleep(time, reason, flags);
    }

}
