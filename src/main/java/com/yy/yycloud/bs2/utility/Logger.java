package com.yy.yycloud.bs2.utility;

import android.util.Log;

/** The storage SDK's log, one per class; messages are String.format patterns. */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger("bs2." + cls.getSimpleName());
    }

    private static String text(String format, Object... args) {
        try {
            return args == null || args.length == 0 ? format : String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public void debug(String format, Object... args) {
        Log.d(tag, text(format, args));
    }

    public void info(String format, Object... args) {
        Log.i(tag, text(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, text(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, text(format, args));
    }
}
