package com.yy.hiidostatis.inner.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's work in order on one background thread, or on the main thread. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "hiido-task");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void postTask(Runnable task) {
        worker.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                LogHelper.logger.error(TaskExecutor.class, "task failed: %s", t);
            }
        });
    }

    public void postToMain(Runnable task) {
        mainHandler.post(task);
    }
}
