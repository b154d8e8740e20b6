/*
 * Keeps the main thread alive after selected crashes by running Looper.loop() nested inside a task
 * posted to the main looper, so exceptions from later messages land in this catch block. A message
 * containing "deliver broadcast" or the foreground-service text is logged and the loop is entered
 * again. Anything else, or an exception with a null message, is rethrown. start() runs once until
 * stop(); stop() only clears the flag, so the nested loop ends after the next swallowed exception
 * re-checks it.
 */
package com.yy.mobile.crash;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.util.log.MLog;

public class LooperCrashCatcher {
    private static final String SERVICE_CRASH = "Context.startForegroundService() did not then call Service.startForeground()";
    private static final String TAG = "LooperCrashCatcher";
    /**
     * volatile so a stop() from any thread is seen by the loop running on the main thread.
     */
    private static volatile boolean isStart = false;

    public static synchronized void start() {
        if (isStart) {
            return;
        }
        // Set before posting, so a second start() returns early even before the posted task has
        // run.
        isStart = true;
        startCatchLooper();
    }

    private static void startCatchLooper() {
        // Re-enter the main looper from inside a posted task so known crashes can be swallowed
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                while (LooperCrashCatcher.isStart) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        if (e.getMessage() != null) {
                            MLog.error(LooperCrashCatcher.TAG, "loop crash:", e, new Object[0]);
                            if (e.getMessage().contains("deliver broadcast")) {
                                continue;
                            } else if (e.getMessage().contains(LooperCrashCatcher.SERVICE_CRASH)) {
                                continue;
                            }
                        }
                        // Propagates out of the posted task into the outer main loop, where normal
                        // uncaught handling applies.
                        throw e;
                    }
                }
            }
        });
    }

    public static synchronized void stop() {
        isStart = false;
    }
}
