package com.yy.mobile.utils

import android.os.Handler
import android.os.HandlerThread

/**
 * The background thread of the protobuf traffic: service pushes are handled on it, and request
 * timeouts are posted to it.
 */
object PbDispatcher {

    private val handlerThread: HandlerThread by lazy {
        HandlerThread("PbDispatcher").apply { start() }
    }

    private val handler: Handler by lazy { Handler(handlerThread.looper) }

    fun getDefaultHandlerThread(): HandlerThread = handlerThread

    fun postDelay(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun remove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
