package com.yy.gslbsdk.util;

import android.util.Log;

public final class GslbLog {
    private static final String TAG = "GSLB";

    private GslbLog() {
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
