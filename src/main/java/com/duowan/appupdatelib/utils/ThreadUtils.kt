package com.duowan.appupdatelib.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程任务投递
 */
object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * 移除所有尚未执行的任务
     */
    @JvmStatic
    fun removeCallbacks() {
        mainHandler.removeCallbacksAndMessages(null)
    }
}
