/*
 * Runs a task on a HandlerThread's looper and lets each run set the next delay. onStart posts the
 * first run in milliseconds, the task calls onUpdate in seconds to schedule the next one, and
 * onStop removes any pending post. The task therefore runs again only if it calls onUpdate.
 */
package com.yy.pushsvc.services.outline;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.yy.pushsvc.util.PushLog;

class LoopRunner implements Runnable {
    private static final String TAG = "LoopRunner";
    final Handler handler;

    /**
     * @param handlerThread 线程。
     * @param runnable 具体业务。
     */
    public LoopRunner(HandlerThread handlerThread, Runnable runnable) {
        this.runnable = runnable;
        // The thread must already be started, as the service does, so the handler can use its
        // looper.
        handler = new Handler(handlerThread.getLooper());
    }

    static final int MIN_TIME = 15;
    static final int MAX_TIME = MIN_TIME * 20;
    volatile long lastDelaySec = MIN_TIME;
    volatile Runnable runnable;

    /**
     * @param firstDelayTime 首次拉取时间。
     */
    public synchronized void onStart(long firstDelayTime) {
        handler.postDelayed(this, firstDelayTime);
    }

    public synchronized void onStop() {
        handler.removeCallbacks(this);
    }

    /**
     * Removing first keeps at most one pending post. A delay of -1 stops the loop; any other value
     * is clamped to 15..300 seconds, so 7 becomes 15, 120 stays 120 and 480 becomes 300.
     */
    public synchronized void onUpdate(long lastDelaySec) {
        this.lastDelaySec = lastDelaySec;

        handler.removeCallbacks(this);
        if (this.lastDelaySec != -1) {
            this.lastDelaySec = this.lastDelaySec <= MIN_TIME ? MIN_TIME:
                    (this.lastDelaySec < MAX_TIME ? this.lastDelaySec : MAX_TIME);

            handler.postDelayed(this, this.lastDelaySec * 1000);
        } else {
            PushLog.inst().log(TAG + " Current Service Stop, Start On Next AppStart");
        }
    }

    @Override
    public void run() {
        // Catching here keeps a failing task from ending the handler thread's looper.
        try {
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ", LoopRunner exception:" + Log.getStackTraceString(e));
        }
    }
}
