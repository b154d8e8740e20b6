package com.yy.mobile.http;

import com.yy.mobile.util.log.MLog;

/**
 * The log of the http and cache code.
 */
public class HttpLog {

    private static final String TAG = "HttpLog";

    public static void e(Throwable t, String message) {
        MLog.error(TAG, message, t);
    }
}
