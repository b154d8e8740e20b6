package com.duowan.mobile.utils;

import android.util.Log;

/**
 * Logging helpers named by level; log takes a line that is already complete.
 */
public class LogUtils {

    public static void log(String message) {
        Logger.print(Log.INFO, null, message);
    }

    public static void info(Object source, String format, Object... args) {
        Logger.print(Log.INFO, source, format, args);
    }

    public static void error(Object source, String format, Object... args) {
        Logger.print(Log.ERROR, source, format, args);
    }
}
