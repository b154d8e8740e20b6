package com.bratevik.base;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the signal SDK's background tasks, on the executor set by the app or else on one thread.
 */
public class ProtoThreadPool {
    private static final ProtoThreadPool INSTANCE = new ProtoThreadPool();

    private Executor mExecutor;

    public static ProtoThreadPool getInstance() {
        return INSTANCE;
    }

    public synchronized void setExecutor(Executor executor) {
        mExecutor = executor;
    }

    public void addTask(Runnable task) {
        Executor executor;
        synchronized (this) {
            if (mExecutor == null) {
                ExecutorService single = Executors.newSingleThreadExecutor();
                mExecutor = single;
            }
            executor = mExecutor;
        }
        executor.execute(task);
    }
}
