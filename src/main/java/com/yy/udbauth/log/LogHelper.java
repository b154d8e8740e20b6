/*
 * Builds annotated log lines and sends them to logcat under one tag, and also queues error and
 * info lines through LogManager for the log file. Each public method formats the message and looks
 * up the calling file, line and method from the current stack. It then appends the process id, the
 * thread id and the source object's name.
 */
package com.yy.udbauth.log;

import android.util.Log;

import java.util.IllegalFormatException;

public class LogHelper {
    /**
     * logLevel is not used; every forwarded line goes to the same write queue.
     */
    private static void forwardToFile(int logLevel, final String log) {
        LogManager.getInstance().enqueueWrite(log);
    }

    /**
     * Index 4 assumes the frames run: the VM's stack walk, Thread.getStackTrace, this helper, the
     * public log method, then its caller. These helpers therefore give the real caller only when
     * invoked straight from a public log method.
     */
    private static String getCallerFile() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    private static int getCallerLine() {
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    private static String getCallerMethod() {
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }

    public static void logDebug(Object from, String fmt, Object... args) {
        try {
            // Debug lines go to logcat only, and only a format mismatch is caught, so any other
            // exception reaches the caller.
            String log = String.format(fmt, args);
            int line = LogHelper.getCallerLine();
            String file = LogHelper.getCallerFile();
            String method = LogHelper.getCallerMethod();
            String fullLog = formatLogLine(from, method, file, line, log);
            Log.d("udbauthJ", fullLog);
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void logError(Object from, String fmt, Object... args) {
        try {
            String log = String.format(fmt, args);
            int line = LogHelper.getCallerLine();
            String file = LogHelper.getCallerFile();
            String method = LogHelper.getCallerMethod();
            String fullLog = formatLogLine(from, method, file, line, log);
            Log.e("udbauthJ", fullLog);
            LogHelper.forwardToFile(2, fullLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logErrorMessage(Object from, String fmt) {
        try {
            // The text is used as is, without String.format, so a '%' in it needs no escaping.
            String log = fmt;
            int line = LogHelper.getCallerLine();
            String file = LogHelper.getCallerFile();
            String method = LogHelper.getCallerMethod();
            String fullLog = formatLogLine(from, method, file, line, log);
            Log.e("udbauthJ", fullLog);
            LogHelper.forwardToFile(2, fullLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String formatLogLine(Object from, String method, String file, int line, String fmt) {
        // For example, the message timeout from LogManager at LogManager.java:352 in upload, with
        // pid 1234 and thread 5, gives timeout, a tab, then
        // (P/T:1234/5,LogManager,LogManager.java:352,upload()).
        return fmt + "\t" + "" + "(P/T:" + android.os.Process.myPid() + "/" + Thread.currentThread().getId() + "," + describeObject(from) + "," + file + ":" + line + "," + method + "())";
    }

    private static String describeObject(Object obj) {
        if (obj == null)
            return "null";

        if (obj instanceof String)
            return (String) obj;

        return obj.getClass().getSimpleName();
    }

    public static void logInfo(Object from, String fmt, Object... args) {
        try {
            String log = String.format(fmt, args);
            int line = LogHelper.getCallerLine();
            String file = LogHelper.getCallerFile();
            String method = LogHelper.getCallerMethod();
            String fullLog = formatLogLine(from, method, file, line, log);
            Log.i("udbauthJ", fullLog);
            LogHelper.forwardToFile(Log.INFO, fullLog);
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }
}
