package com.yy.sdk.crashreport;

import android.util.Log;

/** The crash report SDK's log. */
public final class CrashLog {
    private CrashLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
