package com.yy.mobile.perf.taskexecutor;

/**
 * Runs tasks one after another, in the order given, after their delay (milliseconds).
 */
public interface IQueueTaskExecutor {

    void execute(Runnable r, long delayMillis);

    /** As execute; the priority orders tasks that are due at the same time. */
    void execute(Runnable r, long delayMillis, int priority);

    /** Runs r, then callback on the main thread. */
    void execute(Runnable r, Runnable callback, long delayMillis);

    void execute(Runnable r, Runnable callback, long delayMillis, int priority);

    /** Takes the task out if it has not run yet. */
    void removeTask(Runnable r);
}
