/*
 * Adapts the update library's Logger to MLog. Each tag gets the UpdateLibLog: prefix, and a null
 * message is logged as an empty string.
 */
package com.yy.mobile.ui.update

import com.duowan.appupdatelib.logger.Logger
import com.yy.mobile.util.log.MLog

class AppUpdateLog : Logger {

    val TAG: String = "UpdateLibLog:"
    override fun d(tag: String, log: String?) {
        MLog.debug(TAG + tag, log?:"")
    }

    override fun e(tag: String, log: String?) {
        MLog.error(TAG + tag, log?:"")
    }

    override fun i(tag: String, log: String?) {
        MLog.info(TAG + tag, log?:"")
    }

    /**
     * Verbose messages are logged at info level.
     */
    override fun v(tag: String, log: String?) {
        MLog.info(TAG + tag, log?:"")
    }

    override fun w(tag: String, log: String?) {
        MLog.warn(TAG + tag, log?:"")
    }

    override fun e(tag: String, log: String?, t: Throwable) {
        MLog.error(TAG + tag, log?:"", t)
    }

    /**
     * No message is given, so an empty string is logged with the throwable.
     */
    override fun e(tag: String, t: Throwable) {
        MLog.error(TAG + tag, "", t)
    }
}
