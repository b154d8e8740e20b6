package com.duowan.mobile.service;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs the SDK's start-up work on a background thread of its own.
 */
public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();
    private static Handler handler;
    private volatile boolean initialized;

    public static ServiceManager getInstance() {
        return instance;
    }

    public static synchronized void post(Runnable task) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("YYSdkService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(task);
    }

    /**
     * Marks the services started; a second call does nothing.
     */
    public synchronized void init(boolean restart) {
        if (initialized && !restart) {
            return;
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
