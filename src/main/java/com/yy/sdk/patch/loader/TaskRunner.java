/*
 * Runs request jobs on a scheduled pool of three threads, so at most three jobs run at once and
 * the rest wait in the pool's queue.
 */
package com.yy.sdk.patch.loader;

import com.yy.sdk.patch.loader.request.RequestJob;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * <pre>
 * 任务执行器
 * 使用ThreadPoolExecutor
 * </pre>
 */
public class TaskRunner {
    private ScheduledExecutorService executor;

    public TaskRunner() {
        executor = Executors.newScheduledThreadPool(3);
    }

    public void submit(RequestJob job) {
        // A null job is dropped without any error.
        if (job != null) {
            executor.execute(job);
        }
    }
}
