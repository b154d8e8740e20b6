/*
 * Forwards each log call unchanged to the Logger that UpdateManager returns at that moment.
 * Library code can therefore log through one fixed object while the app replaces the logger at any
 * time.
 */
package com.duowan.appupdatelib.logger

import com.duowan.appupdatelib.UpdateManager

/**
 * 项目描述：log打印机，友好的用户接口
 */

object DelegatingLogger : Logger {
    /**
     * The logger currently set on UpdateManager, read on every call.
     */
    private val delegate: Logger
        get() = UpdateManager.getLogger()

    /**
     * No filtering or formatting is added here; a null message goes through as given.
     */
    override fun v(tag: String, msg: String?) {
        delegate.v(tag, msg)
    }

    override fun d(tag: String, msg: String?) {
        delegate.d(tag, msg)
    }

    override fun i(tag: String, msg: String?) {
        delegate.i(tag, msg)
    }

    override fun w(tag: String, msg: String?) {
        delegate.w(tag, msg)
    }

    override fun e(tag: String, msg: String?) {
        delegate.e(tag, msg)
    }

    override fun e(tag: String, msg: String?, t: Throwable) {
        delegate.e(tag, msg, t)
    }

    override fun e(tag: String, t: Throwable) {
        delegate.e(tag, t)
    }

}
