package com.yy.certify.utils;

import android.util.Log;

/** The certification's log. */
public final class YYSDKLog {
    private YYSDKLog() {
    }

    public static void info(String msg) {
        Log.i("YYCertify", String.valueOf(msg));
    }
}
