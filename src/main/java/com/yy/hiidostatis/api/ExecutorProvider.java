package com.yy.hiidostatis.api;

import com.yy.mobile.perf.taskexecutor.IYYTaskExecutor;

/** The task executor the app hands to the statistics SDK; null until the app sets one. */
public final class ExecutorProvider {
    private static volatile IYYTaskExecutor executor;

    private ExecutorProvider() {
    }

    public static void setExecutor(IYYTaskExecutor taskExecutor) {
        executor = taskExecutor;
    }

    public static IYYTaskExecutor getExecutor() {
        return executor;
    }
}
