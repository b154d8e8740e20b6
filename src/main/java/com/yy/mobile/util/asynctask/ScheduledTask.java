package com.yy.mobile.util.asynctask;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.yy.mobile.util.SafeDispatchHandler;

/**
 * One background thread with a message queue for the app's short background jobs.
 */
public class ScheduledTask {

    private static volatile ScheduledTask sInstance;

    private final HandlerThread thread;
    private final Handler handler;

    private ScheduledTask() {
        thread = new HandlerThread("ScheduledTask");
        thread.start();
        handler = new SafeDispatchHandler(thread.getLooper());
    }

    public static ScheduledTask getInstance() {
        if (sInstance == null) {
            synchronized (ScheduledTask.class) {
                if (sInstance == null) {
                    sInstance = new ScheduledTask();
                }
            }
        }
        return sInstance;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public boolean scheduled(Runnable task) {
        return handler.post(task);
    }

    public boolean scheduledDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public boolean scheduledAtFrontOfQueue(Runnable task) {
        return handler.postAtFrontOfQueue(task);
    }

    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
