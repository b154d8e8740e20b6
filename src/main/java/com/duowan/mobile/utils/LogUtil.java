package com.duowan.mobile.utils;

import android.util.Log;

/**
 * Logging helpers named by level; logTag takes a plain tag string.
 */
public class LogUtil {

    public static void log(Object source, String format, Object... args) {
        Logger.print(Log.INFO, source, format, args);
    }

    public static void logTag(String tag, String format, Object... args) {
        Logger.print(Log.INFO, tag, format, args);
    }

    public static void info(Object source, String format, Object... args) {
        Logger.print(Log.INFO, source, format, args);
    }

    public static void warn(Object source, String format, Object... args) {
        Logger.print(Log.WARN, source, format, args);
    }
}
