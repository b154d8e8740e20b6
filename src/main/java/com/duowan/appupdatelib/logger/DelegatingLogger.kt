package com.duowan.appupdatelib.logger

import com.duowan.appupdatelib.UpdateManager

/**
 * 项目描述：log打印机，友好的用户接口
 */

object DelegatingLogger : Logger2 {
    /**
     * Captured once at first use of this object; later changes to UpdateManager.logger are not
     * picked up.
     */
    private var delegate: Logger2

    init {
        delegate = UpdateManager.logger
    }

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

    /**
     * Logs a throwable with no message text.
     */
    override fun e(tag: String, t: Throwable) {
        delegate.e(tag, t)
    }

}
