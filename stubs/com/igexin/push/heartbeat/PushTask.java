// Stand-in for the Getui push SDK (com.igexin), which no registry serves: only what this project calls.
package com.igexin.push.heartbeat;

import java.util.concurrent.TimeUnit;

/** A task of the SDK's timer: schedule() records the next run time; nothing runs it here. */
public abstract class PushTask {
    protected boolean started;
    protected boolean repeating;
    protected long interval;
    protected long nextRunAt;

    protected PushTask(long interval) {
        this.interval = interval;
    }

    public abstract int getTaskId();

    protected abstract void doTask();

    public void onReset() {
    }

    public void onStart() {
    }

    public void schedule(long delay, TimeUnit unit) {
        nextRunAt = System.currentTimeMillis() + unit.toMillis(delay);
    }
}
