package com.duowan.mobile.utils;

import android.util.Log;

/**
 * Logging of the IM SDK: a tag (or the calling object's class) and a printf-style message.
 */
public class LogUtil {

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void logTag(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void log(Object caller, String format, Object... args) {
        Log.d(tagOf(caller), format(format, args));
    }

    static String tagOf(Object caller) {
        if (caller == null) {
            return "ImModule";
        }
        return caller instanceof Class ? ((Class<?>) caller).getSimpleName() : caller.getClass().getSimpleName();
    }

    /** The message with its arguments; a format that does not fit them is kept as it is. */
    static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (java.util.IllegalFormatException e) {
            return format;
        }
    }
}
