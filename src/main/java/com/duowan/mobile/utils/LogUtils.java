package com.duowan.mobile.utils;

import android.util.Log;

/**
 * Logging of the IM SDK under the calling object's class name.
 */
public class LogUtils {

    public static void info(Object caller, String format, Object... args) {
        Log.i(LogUtil.tagOf(caller), LogUtil.format(format, args));
    }

    public static void error(Object caller, String format, Object... args) {
        Log.e(LogUtil.tagOf(caller), LogUtil.format(format, args));
    }

    public static void log(String msg) {
        Log.i("ImModule", msg == null ? "null" : msg);
    }
}
