/*
 * Factory that creates a new package, power, info or setting manager on each getter call, all
 * sharing the Context given to the constructor and no other state.
 */
package zenritor.aisoho.cloudcomputer;

import android.content.Context;

public class CloudComputerAgent{
    private Context mContext;

    public CloudComputerAgent(Context context) {
        mContext = context;
    }

    public PackageManager getPackageManager() {
        return new PackageManager(mContext);
    }

    public PowerManager getPowerManager() {
        return new PowerManager(mContext);
    }

    public InfoManager getInfoManager() {
        return new InfoManager(mContext);
    }

    public SettingManager getSettingManager() {
        return new SettingManager(mContext);
    }
}
