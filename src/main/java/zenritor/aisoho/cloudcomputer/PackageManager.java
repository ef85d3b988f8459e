/*
 * Wraps the Context it is given and does nothing else with it.
 */
package zenritor.aisoho.cloudcomputer;

import android.content.Context;

public class PackageManager {

    private Context mContext;

    public PackageManager(Context context) {
        mContext = context;
    }
}
