package com.duowan.mobile.utils;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Static logger of the media and IM SDK code: the source (a tag string or the calling object)
 * names the line, the message is a format filled with the arguments. A Throwable as the last
 * argument is logged with its stack trace.
 */
public class Logger {
    private static final String TAG = "[YYSDK]";

    public static void log(Object source, String format, Object... args) {
        print(Log.INFO, source, format, args);
    }

    public static void info(Object source, String format, Object... args) {
        print(Log.INFO, source, format, args);
    }

    public static void warn(Object source, String format, Object... args) {
        print(Log.WARN, source, format, args);
    }

    public static void error(Object source, String format, Object... args) {
        print(Log.ERROR, source, format, args);
    }

    static void print(int priority, Object source, String format, Object... args) {
        String msg = format(format, args);
        String tag = tagOf(source);
        Throwable cause = args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        if (cause != null) {
            msg = msg + '\n' + Log.getStackTraceString(cause);
        }
        Log.println(priority, tag, msg);
    }

    static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    static String tagOf(Object source) {
        if (source == null) {
            return TAG;
        }
        return TAG + ":" + (source instanceof String ? (String) source : source.getClass().getSimpleName());
    }
}
