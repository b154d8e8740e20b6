package com.yy.mobile.perf.taskexecutor;

/**
 * The app's task executor, which SDKs are handed so that their background work runs on the
 * app's threads: tasks after a delay (milliseconds), on the main thread, or in a queue.
 */
public interface IYYTaskExecutor {

    void execute(Runnable r, long delayMillis);

    void execute(Runnable r, long delayMillis, int priority);

    /** Runs r, then callback on the main thread. */
    void execute(Runnable r, Runnable callback, long delayMillis);

    void execute(Runnable r, Runnable callback, long delayMillis, int priority);

    void removeTask(Runnable r);

    void postToMainThread(Runnable r, long delayMillis);

    void removeRunnableFromMainThread(Runnable r);

    /** Runs the task on the main thread once it is idle. */
    void postIdleRunnableToMainThread(Runnable r);

    boolean isMainThread();

    /** A new executor that runs its tasks one after another. */
    IQueueTaskExecutor createAQueueExcuter();
}
