package com.duowan.mobile.service;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception and passes it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;
    private final Context context;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("[YYSDK]", "uncaught exception in " + thread.getName() + " ("
                + (context == null ? "" : context.getPackageName()) + ")", ex);
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
