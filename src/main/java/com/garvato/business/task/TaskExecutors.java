/*
 * Holds one cached thread pool per process, shared by every RequestRoleManager for starting
 * requests.
 */
package com.garvato.business.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutors {
    private final static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
