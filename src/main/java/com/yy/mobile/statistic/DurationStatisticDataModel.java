/*
 * Measures how long an event lasts on the elapsed-realtime clock: onEventBegin resets state and
 * records a start time, onEventEnd returns the elapsed milliseconds and resets, and an optional
 * timeout on the shared ScheduledTask calls onTimeout if the event is still open.
 */
package com.yy.mobile.statistic;

import android.os.SystemClock;

import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;

public abstract class DurationStatisticDataModel extends StatisticDataModelBase {

    private long beginTime;

    private boolean isRunning;

    private long timeoutMillis;

    private boolean ignoreEnd;

    private final ScheduledTask mTimeoutCheckTask;

    /**
     * Delegates to onTimeout so a subclass override runs; the same instance is passed to schedule
     * and remove, which is how removeTimeout cancels it.
     */
    private Runnable mTimeoutCommand = new Runnable() {
        public void run() {
            DurationStatisticDataModel.this.onTimeout();
        }
    };

    public DurationStatisticDataModel() {
        mTimeoutCheckTask = ScheduledTask.getInstance();
    }

    private long getTime() {
        return SystemClock.elapsedRealtime();
    }

    public long getTimeSinceBegin() {
        return isRunning ? (getTime() - beginTime) : 0;
    }

    public boolean isRunning() {
        return isRunning;
    }

    @Override
    protected abstract String getActionName();

    protected final long onEventBegin() {
        return onEventBegin(0, false);
    }

    protected final long onEventBegin(long timeoutMillis, boolean ignoreEnd) {
        // Resetting first cancels any timeout still pending from an earlier event, so a restart
        // does not inherit its timer.
        reset();
        beginTime = getTime();
        isRunning = true;
        // A zero or negative timeout schedules nothing and leaves timeoutMillis and ignoreEnd at
        // their reset values.
        if (timeoutMillis > 0) {
            this.timeoutMillis = timeoutMillis;
            this.ignoreEnd = ignoreEnd;
            mTimeoutCheckTask.scheduledDelayed(mTimeoutCommand, timeoutMillis);
        }
        return beginTime;
    }

    protected final long onEventEnd() {
        MLog.debug("DurationStatisticDataModel", "%s --> isRunning=%b, start:%d, timeNow:%d", getActionName(), isRunning, beginTime, getTime());
        long duration = 0;
        if (isRunning) {
            // For example, a start at 1000 ms and an end at 3500 ms returns 2500; an event that
            // never began or was stopped by an ignoreEnd timeout returns 0.
            duration = getTimeSinceBegin();
            reset();
        }
        return duration;
    }

    /**
     * Called when the timeout set in onEventBegin() expires.
     * If ignoring end, the event stops running without waiting for onEventEnd().
     *
     * @return the timeout in millis if the event was running, otherwise 0
     */
    protected long onTimeout() {

        if (isRunning) {
            if (ignoreEnd) {
                isRunning = false;
            }

            return timeoutMillis;
        }

        return 0;
    }

    protected final void removeTimeout() {
        mTimeoutCheckTask.removeCallbacks(mTimeoutCommand);
    }

    @Override
    protected void reset() {
        super.reset();
        removeTimeout();
        isRunning = false;
        ignoreEnd = false;
        beginTime = 0;
        timeoutMillis = 0;
    }

    @Override
    protected void sendToContainer() {
        super.sendToContainer();
    }
}
