/*
 * Wraps the Context it is given and does nothing else with it.
 */
package zenritor.aisoho.cloudcomputer;

import android.content.Context;

public class SettingManager {

    private Context mContext;

    public SettingManager(Context context) {
        mContext = context;
    }
}
