/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.utils;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Log of the video player and media framework: the source (a tag string or the calling object)
 * names the line, the message is a format filled with the arguments. Lines go to a registered
 * logger when there is one, else to logcat.
 */
public class YMFLog {
    private static final String TAG = "[YMF]";

    /**
     * Receives the finished lines in place of logcat.
     */
    public interface ILogger {
        void log(int priority, String tag, String msg);
    }

    private static volatile ILogger logger;

    public static void registerLogger(ILogger l) {
        logger = l;
    }

    public static void info(Object source, String format, Object... args) {
        print(Log.INFO, source, format, args);
    }

    public static void infoWithoutLineNum(Object source, String format, Object... args) {
        print(Log.INFO, source, format, args);
    }

    public static void debug(Object source, String format, Object... args) {
        print(Log.DEBUG, source, format, args);
    }

    public static void warn(Object source, String format, Object... args) {
        print(Log.WARN, source, format, args);
    }

    /**
     * A module tag followed by the message, e.g. warn(this, "[Render]", "...").
     */
    public static void warn(Object source, String tag, String msg) {
        print(Log.WARN, source, tag + msg);
    }

    public static void error(Object source, String format, Object... args) {
        print(Log.ERROR, source, format, args);
    }

    public static String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }

    private static void print(int priority, Object source, String format, Object... args) {
        String msg = format;
        if (format != null && args != null && args.length > 0) {
            try {
                msg = String.format(format, args);
            } catch (IllegalFormatException e) {
                msg = format;
            }
        }
        String tag = source == null ? TAG
                : TAG + (source instanceof String ? (String) source : source.getClass().getSimpleName());
        ILogger l = logger;
        if (l != null) {
            l.log(priority, tag, String.valueOf(msg));
        } else {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
