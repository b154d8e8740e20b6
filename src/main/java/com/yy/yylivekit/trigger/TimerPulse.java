/*
 * A Pulse backed by an Android HandlerThread. schedule starts a named thread and posts a PulseTask
 * with no delay, and the task then reposts itself every period milliseconds, one second by
 * default. stop removes the pending post and quits the thread. After that, scheduleDelayed drops
 * reposts once the thread reference is cleared.
 */
package com.yy.yylivekit.trigger;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.mobile.utils.YYSdkLogger;

public final class TimerPulse implements Pulse {
    private final String name;
    final long period;
    private HandlerThread thread;
    private Handler handler;
    private Runnable scheduled;

    public TimerPulse(String name){
        this(name, 1000L);
    }

    public TimerPulse(String name, long period) {
        YYSdkLogger.info("TimerPulse", "TimerPulse start " + name + "-Timer");
        this.period = period;
        this.name = name;
    }

    @Override
    public boolean isAlive() {
        // This is false before the first schedule and after a stop whose quit succeeded, because
        // the thread field is null then.
        return this.thread == null ? false : this.thread.isAlive();
    }


        @Override
        public void schedule(Runnable runnable) {
            // Removes the previous task's pending post before the handler is replaced.
            if (this.scheduled != null) {
                this.handler.removeCallbacks(this.scheduled);
            }
            YYSdkLogger.info("TimerPulse", "TimerPulse start runnable = [" + runnable + "], " + this.name + "-Timer");

            // Each call builds a new thread and handler, which replace the earlier ones.
            this.thread = new HandlerThread(this.name + "-Timer");
            this.thread.start();
            this.handler = new Handler(this.thread.getLooper());
            this.scheduled = new PulseTask(this, runnable);
            this.scheduleDelayed(this.scheduled, 0L);
        }

    @Override
    public void stop() {
        try {
            YYSdkLogger.info("TimerPulse", "TimerPulse remove runnable:" + this.scheduled + ", " + this.name + "-Timer");
            if (this.handler != null) {
                this.handler.removeCallbacks(this.scheduled);
                this.scheduled = null;
            }

            // The reference is cleared only when quit returns true, which is what makes isAlive
            // report false.
            if (this.thread != null && this.thread.quit()) {
                YYSdkLogger.info("TimerPulse", "TimerPulse close " + this.name + "-Timer");
                this.thread = null;
            }
        } catch (Exception e) {
            YYSdkLogger.info("TimerPulse", "stop timePulse exception:" + e);
        }
    }

    final void scheduleDelayed(Runnable runnable, long delay) {
        // Posting only while alive ends the PulseTask chain once stop has cleared the thread.
        if (this.isAlive()) {
            this.handler.postDelayed(runnable, delay);
        }
    }

}
