package com.yy.mobile.utils;

import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stops the runtime's finalizer watchdog, so a slow finalize() does not end the process.
 */
public class WatchDogKiller {
    public static final WatchDogKiller INSTANCE = new WatchDogKiller();
    private static final String TAG = "WatchDogKiller";

    private WatchDogKiller() {
    }

    public void stopWatchDog() {
        try {
            Class<?> daemon = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instance = daemon.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            Object watchDog = instance.get(null);
            Method stop = daemon.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);
            stop.invoke(watchDog);
        } catch (Throwable t) {
            MLog.error(TAG, "stopWatchDog failed", t);
        }
    }
}
