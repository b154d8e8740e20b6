package com.duowan.mobile.utils;

import android.util.Log;

/**
 * Logging of the IM SDK: a tag (or the calling object's class) and a printf-style message.
 */
public class Logger {

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, LogUtil.format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, LogUtil.format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, LogUtil.format(format, args));
    }

    public static void log(Object caller, String format, Object... args) {
        Log.i(LogUtil.tagOf(caller), LogUtil.format(format, args));
    }
}
