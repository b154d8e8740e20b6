/*
 * Process-wide logger that prefixes each message with the process and thread ids and passes it to
 * the single ILogHandler set by init. Messages logged before init are not stored; each one
 * produces a logcat error and is dropped.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.yy.pushsvc.log.ILogHandler;
import com.yy.pushsvc.log.LogConfig;
import com.yy.pushsvc.log.LogcatHandler;

public class PushLog {
    private static final String TAG = "PushLog";
    private static ILogHandler logHandler = null;
    /**
     * Holder is loaded on the first inst() call, so the class-loading rules create the instance
     * lazily and exactly once.
     */
    private static class Holder {
        static PushLog log = new PushLog();
    }

    public static PushLog inst() {
        return Holder.log;
    }

    private PushLog() { }

    public void init(Context context, ILogHandler handler) {

        if (handler != null) {
            PushLog.logHandler = handler;

        } else {
            PushLog.logHandler = new LogcatHandler(context, LogConfig.getDefault(context));
        }
    }

    /**
     * Formats with String.format; a bad pattern or an argument mismatch is caught and logged to
     * logcat in place of the message. A call with a single String resolves to log(String) below,
     * so % characters in it are not interpreted.
     */
    public void log(String content, Object... args) {
        try {

            String info = String.format(content, args);
            log(info);
        } catch (Throwable e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public void log(String content) {
        try {

            // Example: pid 1234, tid 1240 and content "abc" give "[1234:1240]abc".
            String info =
                "["+ Process.myPid() + ":" + Process.myTid() + "]" +
                content;

            logDispatch(info);
        } catch (Throwable e) {
            Log.e(TAG, "log: ", e);
        }
    }

    private synchronized void logDispatch(String content) {
        if (logHandler == null) {
            Log.e(TAG, "logDispatch logHandler is Null");
            return;
        }

        logHandler.i(content);
    }
}
