package com.yy.gslbsdk.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs small jobs of the SDK off the calling thread. */
public final class AsynTaskMgr {
    public static final AsynTaskMgr INSTANCE = new AsynTaskMgr();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private AsynTaskMgr() {
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
