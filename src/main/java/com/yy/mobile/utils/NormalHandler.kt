package com.yy.mobile.utils

import android.os.Handler
import android.os.HandlerThread

/**
 * A background thread for the app's ordinary jobs. Jobs meant for after start-up wait until
 * notifyStartupFinish is called (when the main screen first shows), then run in the order given.
 */
object NormalHandler {

    private val handlerThread: HandlerThread by lazy {
        HandlerThread("NormalHandler").apply { start() }
    }

    private val handler: Handler by lazy { Handler(handlerThread.looper) }

    private val afterStartTasks = ArrayList<Runnable>()

    @Volatile
    private var startupFinished = false

    fun getDefaultHandlerThread(): HandlerThread = handlerThread

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    /** Runs the job once start-up has finished; at once if it has already. */
    @JvmStatic
    fun postAfterStartFinish(runnable: Runnable) {
        synchronized(afterStartTasks) {
            if (!startupFinished) {
                afterStartTasks.add(runnable)
                return
            }
        }
        post(runnable)
    }

    /** Marks start-up as finished and runs the jobs that waited for it; later calls do nothing. */
    fun notifyStartupFinish() {
        val tasks: List<Runnable>
        synchronized(afterStartTasks) {
            if (startupFinished) return
            startupFinished = true
            tasks = ArrayList(afterStartTasks)
            afterStartTasks.clear()
        }
        tasks.forEach { post(it) }
    }
}
