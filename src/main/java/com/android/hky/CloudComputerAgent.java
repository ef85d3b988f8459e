/*
 * Factory that hands out managers from the zenritor.aisoho.cloudcomputer package, each built
 * around the Context given to the constructor. The agent keeps no other state, so callers can hold
 * one agent and call the getters in any order.
 */
package com.android.hky;

import android.content.Context;

public class CloudComputerAgent{
    /**
     * Passed unchanged to every manager this agent creates.
     */
    private Context mContext;

    public CloudComputerAgent(Context context) {
        mContext = context;
    }

    /**
     * Returns the zenritor.aisoho.cloudcomputer classes, not the same-named ones in this package.
     * Every call builds a new instance.
     */
    public zenritor.aisoho.cloudcomputer.PackageManager getPackageManager() {
        return new zenritor.aisoho.cloudcomputer.PackageManager(mContext);
    }

    public zenritor.aisoho.cloudcomputer.PowerManager getPowerManager() {
        return new zenritor.aisoho.cloudcomputer.PowerManager(mContext);
    }

    public zenritor.aisoho.cloudcomputer.InfoManager getInfoManager() {
        return new zenritor.aisoho.cloudcomputer.InfoManager(mContext);
    }

    public zenritor.aisoho.cloudcomputer.SettingManager getSettingManager() {
        return new zenritor.aisoho.cloudcomputer.SettingManager(mContext);
    }
}
