/*
 * Writes each level to Android Logcat at the matching priority and writes a null message as an
 * empty one.
 */
package com.duowan.appupdatelib.logger

/**
 * 项目描述：Logcat打印信息
 */

class LogcatLogger : Logger {
    override fun v(tag: String, msg: String?) {
        // Log does not take a null message: it is written as an empty one.
        android.util.Log.v(tag, msg ?: "")
    }

    override fun d(tag: String, msg: String?) {
        android.util.Log.d(tag, msg ?: "")
    }

    override fun i(tag: String, msg: String?) {
        android.util.Log.i(tag, msg ?: "")
    }

    override fun w(tag: String, msg: String?) {
        android.util.Log.w(tag, msg ?: "")
    }

    override fun e(tag: String, msg: String?) {
        android.util.Log.e(tag, msg ?: "")
    }

    /**
     * Log.e appends the throwable's stack trace after the message.
     */
    override fun e(tag: String, msg: String?, t: Throwable) {
        android.util.Log.e(tag, msg ?: "", t)
    }

    /**
     * This overload has no message, so an empty one is logged with the throwable.
     */
    override fun e(tag: String, t: Throwable) {
        android.util.Log.e(tag, "", t)
    }
}
