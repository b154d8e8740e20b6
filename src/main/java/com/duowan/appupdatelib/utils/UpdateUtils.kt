package com.duowan.appupdatelib.utils

import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 更新请求的工具方法：主线程投递、时间格式、请求签名
 */
object UpdateUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * 请求时间戳的格式；pattern 为空时用 yyyyMMddHHmmss
     */
    @JvmStatic
    fun createDateFormat(pattern: String): SimpleDateFormat {
        return SimpleDateFormat(if (pattern.isEmpty()) "yyyyMMddHHmmss" else pattern, Locale.US)
    }

    /**
     * 请求签名参数：sign=md5(appId + 时间戳 + appKey)
     */
    @JvmStatic
    fun sign(appId: String?, timestamp: String, appKey: String?): String {
        return "sign=" + Md5Utils.md5((appId ?: "") + timestamp + (appKey ?: ""))
    }
}
