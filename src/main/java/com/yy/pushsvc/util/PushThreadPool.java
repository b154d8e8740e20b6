/*
 * Lazy singleton that routes background work to executors chosen once in the constructor: the
 * provider's task executor and queue executor, or a fixed pool, a single-thread executor and a
 * one-thread scheduler created locally. When the primary executor throws, the dispatch methods
 * fall back to a lazily built spare scheduler or to the single-thread executor. executeOnMain
 * posts to the main looper. submit and submitQueue wrap a Callable in a FutureTask and send it
 * through execute or executeQueue.
 */
package com.yy.pushsvc.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yy.hiidostatis.api.ExecutorProvider;
import com.yy.mobile.perf.taskexecutor.IQueueTaskExecutor;
import com.yy.mobile.perf.taskexecutor.IYYTaskExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton. When ExecutorProvider.getExecutor() is non-null its executor is used, otherwise local pools are used. The
 * choice is fixed at construction.
 */
public class PushThreadPool {
    private static PushThreadPool sPushThreadPool;
    private ExecutorService executorService;
    private ExecutorService singleExecutorService;
    private ScheduledExecutorService scheduledExecutorService;
    //兜底 executor，独立创建，在其他执行器失败时使用
    private ScheduledExecutorService spareExecutor;
    private Handler mainThread;
    /**
     * Non-null only when ExecutorProvider supplied an executor; execute and the delayed execute
     * test this field to pick their branch.
     */
    private IYYTaskExecutor taskExecutor;
    private IQueueTaskExecutor singleTaskExecutor;

    /**
     * Double-checked locking, so the lock is taken only while the instance has not yet been
     * created.
     */
    public static PushThreadPool getPool() {
        if (sPushThreadPool == null) {
            synchronized (PushThreadPool.class) {
                if (sPushThreadPool == null) {
                    sPushThreadPool = new PushThreadPool();
                }
            }
        }
        return sPushThreadPool;
    }

    private PushThreadPool() {
        if (mainThread == null) {
            mainThread = new Handler(Looper.getMainLooper());
        }
        if (ExecutorProvider.getExecutor() == null) {
            // Five core and five maximum threads with a queue of 10: with five busy and ten
            // waiting, the sixteenth task is rejected by the default abort policy, and execute
            // then hands it to singleExecutorService.
            executorService = new ThreadPoolExecutor(5, 5,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(10),
                    new PushDefaultThreadFactory());
            singleExecutorService = Executors.newSingleThreadExecutor(new PushDefaultThreadFactory());
            scheduledExecutorService = Executors.newScheduledThreadPool(1, new PushDefaultThreadFactory());
        } else {
            taskExecutor = ExecutorProvider.getExecutor();
            // When the provider returns no queue executor, a local single-thread executor takes
            // its place, so executeQueue always has a target.
            singleTaskExecutor = taskExecutor.createAQueueExcuter();
            if (singleTaskExecutor == null) {
                singleExecutorService = Executors.newSingleThreadExecutor(new PushDefaultThreadFactory());
            }
        }
    }

    /**
     * Created only when first needed; the unlocked read is a fast path, and the check inside the
     * lock keeps two racing callers from creating two schedulers.
     */
    private ScheduledExecutorService getSpareExecutor() {

        ScheduledExecutorService s = spareExecutor;
        if (s != null) {

            return s;
        }

        synchronized (this) {
            if (spareExecutor!= null) {
                return spareExecutor;
            } else {

                spareExecutor = Executors.newScheduledThreadPool(1, new PushDefaultThreadFactory());
                return spareExecutor;
            }
        }
    }

    public void execute(Runnable task) {
        if (taskExecutor != null) {
            try {

                // A delay of 0 asks the provider executor to run the task as soon as possible.
                taskExecutor.execute(task, 0);
            } catch (Throwable t) {

                getSpareExecutor().execute(task);
            }
        } else {
            try {

                executorService.execute(task);
            } catch (Throwable t) {

                if (singleExecutorService != null) {
                    singleExecutorService.execute(task);
                }
            }
        }
    }

    /**
     * timeout is a delay in milliseconds on every branch. Unlike execute(Runnable), any failure,
     * including one from the fallback, is caught and only logged, so this method never throws.
     */
    public void execute(Runnable task, long timeout) {
        try {
            if (taskExecutor != null) {
                try {

                    taskExecutor.execute(task, timeout);
                } catch (Throwable t) {

                    getSpareExecutor().schedule(task, timeout, TimeUnit.MILLISECONDS);
                }

            } else {

                scheduledExecutorService.schedule(task, timeout, TimeUnit.MILLISECONDS);
            }
        } catch (Throwable t) {
            Log.e("PushThreadPool", "execute: " + t);
        }
    }

    public void executeOnMain(Runnable task, int delaySecond) {
        if (mainThread != null) {
            // Multiplying by 1000L does the math in long, so a large delaySecond cannot overflow
            // int; 3 gives 3000 ms.
            mainThread.postDelayed(task, delaySecond * 1000L);
        }
    }

    public void executeQueue(Runnable task) {
        if (singleTaskExecutor != null) {
            try {

                singleTaskExecutor.execute(task, 0);
            } catch (Throwable t) {

                getSpareExecutor().execute(task);
            }
        } else {
            singleExecutorService.execute(task);
        }
    }

    /**
     * The local executors finish the tasks already queued, but the spare scheduler is stopped at
     * once and nulled, so a later fallback builds a new one.
     */
    public void shutdown() {
        if (executorService != null) {
            executorService.shutdown();
        }
        if (singleExecutorService != null) {
            singleExecutorService.shutdown();
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        if (spareExecutor != null) {
            spareExecutor.shutdownNow();
            spareExecutor = null;
        }
    }

    /**
     * Like shutdown, but every local executor interrupts running tasks and drops queued ones.
     */
    public void shutdownNow() {
        if (executorService != null) {
            executorService.shutdownNow();
        }
        if (singleExecutorService != null) {
            singleExecutorService.shutdownNow();
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
        if (spareExecutor != null) {
            spareExecutor.shutdownNow();
            spareExecutor = null;
        }
    }

    /**
     * The returned Future completes when the task runs on whichever executor execute picked; get()
     * blocks until then.
     */
    public <T> Future<T> submit(Callable<T> callable) {
        FutureTask<T> task = new FutureTask<T>(callable);
        execute(task);
        return task;
    }

    public <T> Future<T> submitQueue(Callable<T> callable) {
        FutureTask<T> task = new FutureTask<T>(callable);
        executeQueue(task);
        return task;
    }

    private static class PushDefaultThreadFactory implements ThreadFactory {
        /**
         * Static, so each new factory takes the next pool number; every executor above gets its
         * own factory, giving thread names such as yypush-1-thread-1 and yypush-2-thread-1.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        PushDefaultThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "yypush" +
                    "-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 asks for the platform default; daemon status and priority
            // inherited from the creating thread are reset, so pool threads are non-daemon and run
            // at normal priority.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

}
