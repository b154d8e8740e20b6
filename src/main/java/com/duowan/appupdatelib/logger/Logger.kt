package com.duowan.appupdatelib.logger

/**
 * 项目描述：日志接口，由使用方通过 UpdateManager.setLogger 提供
 */
interface Logger {
    fun v(tag: String, msg: String?)

    fun d(tag: String, msg: String?)

    fun i(tag: String, msg: String?)

    fun w(tag: String, msg: String?)

    fun e(tag: String, msg: String?)

    fun e(tag: String, msg: String?, t: Throwable)

    fun e(tag: String, t: Throwable)
}
