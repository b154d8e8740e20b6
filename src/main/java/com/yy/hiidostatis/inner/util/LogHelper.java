package com.yy.hiidostatis.inner.util;

import android.util.Log;

/** The statistics SDK's log; off until setLogOn(true), except warnings and errors. */
public final class LogHelper {
    public static final HiidoLogger logger = new HiidoLogger();

    private LogHelper() {
    }

    public static final class HiidoLogger {
        private static final String TAG = "HiidoSDK";
        private volatile boolean logOn;

        public void setLogOn(boolean logOn) {
            this.logOn = logOn;
        }

        public boolean isLogOn() {
            return logOn;
        }

        private static String text(Object caller, String format, Object... args) {
            String msg;
            try {
                msg = args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
            } catch (Exception e) {
                msg = String.valueOf(format);
            }
            String who = caller == null ? "" : (caller instanceof Class ? ((Class<?>) caller).getSimpleName() : caller.getClass().getSimpleName());
            return who.isEmpty() ? msg : who + ": " + msg;
        }

        public void debug(Object caller, String format, Object... args) {
            if (logOn) {
                Log.d(TAG, text(caller, format, args));
            }
        }

        public void info(Object caller, String format, Object... args) {
            if (logOn) {
                Log.i(TAG, text(caller, format, args));
            }
        }

        public void warn(Object caller, String format, Object... args) {
            Log.w(TAG, text(caller, format, args));
        }

        public void error(Object caller, String format, Object... args) {
            Log.e(TAG, text(caller, format, args));
        }
    }
}
