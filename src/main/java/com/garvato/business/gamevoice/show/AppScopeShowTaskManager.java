/*
 * A process-wide queue that shows tasks one at a time. addTask enqueues a task. The loop from
 * start() takes each task on an io thread, waits while the manager is paused, and hands the task
 * to the main thread for show(). It then blocks in the task's lock() until the task unlocks.
 * running starts false, so nothing is shown before resume(). taskMap indexes tasks by key, and
 * tasks remove themselves from it on unlock.
 */
package com.garvato.business.gamevoice.show;

import android.annotation.SuppressLint;

import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppScopeShowTaskManager {
    private Disposable dispatchSubscription;
    private LinkedBlockingQueue<ShowTask> taskQueue = new LinkedBlockingQueue<>();
    private ConcurrentHashMap<String, ShowTask> taskMap = new ConcurrentHashMap<>();
    private AtomicBoolean running = new AtomicBoolean(false);
    private boolean started = false;

    public static AppScopeShowTaskManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ConcurrentHashMap<String, ShowTask> getTaskMap() {
        return taskMap;
    }

    public boolean isStarted() {
        return started;
    }

    public void pause() {
        MLog.info("AppScopeShowTaskManager", "Pause task queue");
        running.set(false);
    }

    @SuppressLint("CheckResult")
    public void start() {
        started = true;
        if (dispatchSubscription != null && !dispatchSubscription.isDisposed()) {
            dispatchSubscription.dispose();
        }
        dispatchSubscription = Observable.<ShowTask>create(emitter -> {
            //noinspection InfiniteLoopStatement
            while (true) {
                // take() blocks until a task is queued; a task taken while paused is held in the
                // wait below until resume().
                final ShowTask task = taskQueue.take();
                // Both "lock" literals are the same interned String, so this wait and resume()'s
                // notify share one monitor.
                synchronized ("lock") {
                    //noinspection ConstantConditions
                    while (!running.get()) {
                        "lock".wait();
                    }
                }
                if (task != null) {
                    MLog.info("AppScopeShowTaskManager", "Take a task ,task key: %s", task.getKey());
                    emitter.onNext(task);
                    try {
                        // Blocks this io loop, not the main thread, until the shown task calls
                        // unlock(); a task that never unlocks holds back every later task.
                        task.lock();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        .subscribe(task -> task.show(),error -> MLog.error("AppScopeShowTaskManager",error.getMessage()));
    }

    public void resume() {
        MLog.info("AppScopeShowTaskManager", "Restart task queue");
        running.set(true);
        // running is set before the notify, so the woken loop sees true and leaves its wait.
        synchronized ("lock") {
            try {
                "lock".notify();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private AppScopeShowTaskManager() {
    }

    private static class InstanceHolder {
        public static AppScopeShowTaskManager INSTANCE = new AppScopeShowTaskManager();
    }

    public void addTask(ShowTask task) {
        // Duplicates are found with equals(); the map entry is written either way, replacing any
        // entry with the same key.
        if (!taskQueue.contains(task)) {
            taskQueue.add(task);
            MLog.info("AppScopeShowTaskManager", "add task, task key: %s", task.getKey());
        }
        taskMap.put(task.getKey(), task);
    }
}
