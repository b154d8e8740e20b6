/*
 * Static helpers that post Runnables to the main thread through one shared SafeDispatchHandler on
 * the main Looper.
 */
package com.garvato.business;

import android.os.Looper;

import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.asynctask.ScheduledTask;

public class MainThreadDispatcher {

    private static SafeDispatchHandler mainHandler = new SafeDispatchHandler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnalbe, long delay) {
        mainHandler.postDelayed(runnalbe, delay);
    }

    public static void post(Runnable runnalbe) {
        mainHandler.post(runnalbe);
    }

    /**
     * Goes through ScheduledTask's scheduler with a 0 ms delay instead of mainHandler.
     */
    public static void runScheduled(Runnable runnable) {
        ScheduledTask.getInstance().scheduledDelayed(runnable, 0);
    }
}
