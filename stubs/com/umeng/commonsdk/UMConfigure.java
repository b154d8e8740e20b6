// Stand-in for the Umeng push SDK (com.umeng), which no registry serves: only what this project calls.
package com.umeng.commonsdk;

import android.content.Context;

/** Umeng's common setup; here it only records nothing. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
