/*
 * Implements IYYTaskExecutor by sending background work to TaskEngine.taskStrategy and main-thread
 * work to a Handler on the main Looper. Overloads that take a callback wrap the task with
 * thenOnMain, so the callback is posted to the main thread only after the task returns on its
 * worker thread. createAQueueExcuter returns an executor that forwards to the same
 * TaskEngine.taskStrategy as the outer methods. Null tasks are ignored throughout.
 */
package com.yy.mobile.task

import android.os.Handler
import android.os.Looper

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.perf.taskexecutor.IQueueTaskExecutor
import com.yy.mobile.perf.taskexecutor.IYYTaskExecutor
import com.yy.mobile.task.stragety.TaskEngine

class HiidoExecutors : IYYTaskExecutor {
    /**
     * Bound to the main Looper, so a runnable posted from any thread runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs r, then posts callback to the main thread. */
    private fun thenOnMain(r: Runnable, callback: Runnable?) = Runnable {
        r.run()
        // If r throws, this line is never reached and the callback is not posted.
        callback?.let { mainHandler.post(it) }
    }

    override fun postToMainThread(r: Runnable?, delayMillis: Long) {
        if (r != null) {
            mainHandler.postDelayed(r, delayMillis)
        }
    }

    override fun removeRunnableFromMainThread(runnable: Runnable?) {
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable)
        }
    }

    override fun isMainThread(): Boolean {
        // Returns true only when the current thread's Looper is the main one; a thread without a
        // Looper gets null and returns false.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    override fun execute(r: Runnable?, delayMillis: Long) {
        if (r != null) {
            TaskEngine.taskStrategy.execute(r, delayMillis)
        }
    }

    override fun createAQueueExcuter(): IQueueTaskExecutor {
        // Each call builds a new anonymous executor with no state of its own.
        return object : IQueueTaskExecutor {
            override fun execute(r: Runnable?, delayMillis: Long) {
                if (r != null) {
                    TaskEngine.taskStrategy.execute(r, delayMillis)
                }
            }

            override fun removeTask(r: Runnable?) {
                BasicConfig.getInstance().isDebuggable?.let {
                    if (it) {
                        throw IllegalAccessException("test crash")
                    }
                }
            }

            override fun execute(r: Runnable?, delay: Long, priority: Int) {
                if (r != null) {
                    TaskEngine.taskStrategy.execute(r, delay, priority)
                }
            }

            override fun execute(r: Runnable?, callback: Runnable?, delayMillis: Long) {
                if (r != null) {
                    TaskEngine.taskStrategy.execute(thenOnMain(r, callback), delayMillis)
                }
            }

            override fun execute(r: Runnable?, callback: Runnable?, delay: Long, priority: Int) {
                if (r != null) {
                    TaskEngine.taskStrategy.execute(thenOnMain(r, callback), delay, priority)
                }
            }
        }
    }

    override fun execute(r: Runnable?, callback: Runnable?, delayMillis: Long) {
        if (r != null) {
            TaskEngine.taskStrategy.execute(thenOnMain(r, callback), delayMillis)
        }
    }

    override fun postIdleRunnableToMainThread(runnable: Runnable?) {
        if (runnable != null) {
            // The post comes first because Looper.myQueue reads the calling thread's queue;
            // posting ensures the idle handler is registered on the main thread's queue.
            mainHandler.post {
                Looper.myQueue().addIdleHandler {
                    runnable.run()
                    // Returning false removes the idle handler after it runs once.
                    false
                }
            }
        }
    }

    override fun removeTask(r: Runnable?) {
        BasicConfig.getInstance().isDebuggable?.let {
            if (it) {
                throw IllegalAccessException("test crash")
            }
        }
    }

    override fun execute(r: Runnable?, delay: Long, priority: Int) {
        if (r != null) {
            TaskEngine.taskStrategy.execute(r, delay)
        }
    }

    override fun execute(r: Runnable?, callback: Runnable?, delay: Long, priority: Int) {
        if (r != null) {
            TaskEngine.taskStrategy.execute(thenOnMain(r, callback), delay, priority)
        }
    }

}
