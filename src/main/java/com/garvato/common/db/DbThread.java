/*
 * Runs one database on a dedicated looper thread. Tasks handed to execute run on that thread, and
 * each finished task is then passed to a main-thread ResultHandler that delivers its success or
 * error. Tasks submitted before the looper is ready wait in a synchronized list and are replayed
 * once run has tried to build the helper and has created the worker. Delayed tasks that carry a
 * throttle policy go through DbThrottle, which calls back through DelayForwarder into
 * scheduleDelayed. Subclasses supply createHelper, which runs on this thread with the database
 * name.
 */
package com.garvato.common.db;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DbThread extends Thread implements DbHelperHolder {
    protected String dbName;
    protected DbHelper dbHelper;
    private Handler handler;
    private List<DbTask> pendingTasks;
    private boolean ready = false;
    private WorkerHandler worker;
    /**
     * Routes each throttle decision from a delayed task back to scheduleDelayed on this instance.
     */
    private DelayedDbTask.DelayCallback delayCallback = new DelayForwarder(this);

    @SuppressLint({"HandlerLeak"})
    private class WorkerHandler extends SafeDispatchHandler {
        private WorkerHandler() {
        }

        // Runs the task synchronously on the db thread, then posts it to the main looper as code
        // 2, so its callbacks run on the main thread.
        public void processOperation(DbTask op) {
            if (op != null) {
                op.run();
                if (DbThread.this.handler != null) {
                    Message msg = DbThread.this.handler.obtainMessage(2, op);
                    DbThread.this.handler.sendMessage(msg);
                }
            }
        }

        // 1 runs a task, 3 switches to another database, 4 closes the helper; any other code is a delayed task
        @Override // com.yy.mobile.util.SafeDispatchHandler
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i != 1) {
                if (i == 3) {
                    // The switch is handled in queue order on the worker thread, so tasks queued
                    // earlier run before the new helper is created.
                    DbThread.this.dbName = (String) msg.obj;
                    DbThread dbThread = DbThread.this;
                    dbThread.createHelper(dbThread.dbName);
                } else if (i != 4) {
                    processOperation((DbTask) msg.obj);
                } else {
                    DbThread.this.close();
                }
            } else {
                processOperation((DbTask) msg.obj);
            }
        }
    }

    public DbThread(String name, String dbName2) {
        // 10 is Thread.MAX_PRIORITY. Example: name "CoreDbThread" with "core.db" gives the thread
        // name "db-CoreDbThread-core.db".
        setPriority(10);
        setName("db-" + name + "-" + dbName2);
        this.dbName = dbName2;
        MLog.debug("DbThread", "DbThread constructor");
        this.pendingTasks = Collections.synchronizedList(new ArrayList<>());
        // Results always go to the main looper, whichever thread calls the constructor.
        this.handler = new ResultHandler(this, Looper.getMainLooper());
    }

    @Override
    public void open() {
        // Thread.start may be called only once, so open must not be called twice on the same
        // instance.
        start();
    }

    /**
     * Until run() sets ready, tasks are buffered. After that they go to the worker as code 1, in
     * arrival order.
     */
    private void enqueue(@NonNull DbTask operation) {
        if (!this.ready) {
            this.pendingTasks.add(operation);
        } else {
            Message msg = this.worker.obtainMessage(1, operation);
            if (msg != null) {
                this.worker.sendMessage(msg);
            }
        }
    }

    /**
     * Called once from run() on the db thread, after the helper attempt and the creation of the
     * worker. When no helper exists, for example because the name was null, the buffered tasks are
     * discarded without running and without reporting a result.
     */
    private void flushPending() {
        DbHelper dbHelper2 = this.dbHelper;
        List<DbTask> tasks;
        // Copied and cleared together because other threads may still add to the list.
        synchronized (this.pendingTasks) {
            tasks = new ArrayList<>(this.pendingTasks);
            this.pendingTasks.clear();
        }
        if (dbHelper2 != null) {
            if (tasks.size() > 0) {
                MLog.info("DbThread", "handle cached counters: " + tasks.size());
                for (DbTask task : tasks) {
                    this.worker.processOperation(task);
                }
            }
            tasks.clear();
        }
    }

    @Override
    public void run() {
        // Looper.prepare has to come before the worker is created on this thread and before
        // Looper.loop.
        Looper.prepare();
        String str = this.dbName;
        if (str != null) {
            createHelper(str);
        }
        this.worker = new WorkerHandler();
        // ready is set before the flush, so tasks submitted from now on go to the worker queue and
        // run after the flushed ones, which run before the loop starts.
        this.ready = true;
        MLog.info("DbThread", "DbThread ready");
        flushPending();
        Looper.loop();
    }

    @Override // com.garvato.common.db.DbHelperHolder
    public void execute(DbTask op) {
        if (op != null) {
            if (op instanceof DelayedDbTask) {
                dispatchOperation((DelayedDbTask) op);
            } else {
                enqueue(op);
            }
        }
    }

    /**
     * Uses the worker, so it may only be called after run() has created it. The name change and
     * the helper creation then happen on the db thread in queue order.
     */
    protected void postDbName(String dbName2) {
        Message msg = this.worker.obtainMessage(3, dbName2);
        if (msg != null) {
            this.worker.sendMessage(msg);
        }
    }

    // A newer task with the same key replaces the one still waiting
    final void scheduleDelayed(@NonNull DelayedDbTask operation, long delay) {
        if (this.ready) {
            // Codes start at 5 (key 0 gives 5, key 3 gives 8), which keeps them clear of codes 1
            // to 4 for non-negative keys. Before the thread is ready the task is dropped, not
            // buffered.
            int what = operation.getKey() + 5;
            this.worker.removeMessages(what);
            Message msg = this.worker.obtainMessage(1, operation);
            msg.what = what;
            this.worker.sendMessageDelayed(msg, delay);
        }
    }

    @Override // com.garvato.common.db.DbHelperHolder
    public void close() {
        WorkerHandler workerHandler = this.worker;
        // From another thread the close is queued as code 4 and runs after earlier tasks; handling
        // that message calls close again on the db thread. On the db thread itself, or before the
        // worker exists, the helper is closed at once and cleared, so getHelper then returns null.
        if (Thread.currentThread() != this && workerHandler != null) {
            Message msg = workerHandler.obtainMessage(4, this.dbName);
            if (msg != null) {
                this.worker.sendMessage(msg);
            }
        } else if (this.dbHelper != null) {
            MLog.info("DbThread", "close dbHelper: " + this.dbHelper.getHelperName());
            this.dbHelper.close();
            this.dbHelper = null;
        }
    }

    /**
     * Without a policy, a delayed task runs like an ordinary one. With a policy, the policy picks
     * the delay and calls back into scheduleDelayed through delayCallback.
     */
    private void dispatchOperation(DelayedDbTask operation) {
        if (operation != null) {
            DbThrottle policy = operation.getPolicy();
            if (policy == null) {
                enqueue(operation);
            } else if (operation.getPolicy() instanceof DbThrottle) {
                operation.setListener(this.delayCallback);
                operation.throttle();
            }
        }
    }

    @Override // com.garvato.common.db.DbHelperHolder
    public DbHelper getHelper() {
        return this.dbHelper;
    }

    /**
     * Called on the db thread, from run() and for message code 3.
     */
    public abstract void createHelper(String str);
}
