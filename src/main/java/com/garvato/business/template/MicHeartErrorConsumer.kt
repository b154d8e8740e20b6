/*
 * Error callback for the mic heartbeat; it logs the throwable with its stack trace and changes no
 * state.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

object MicHeartErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        MLog.error("TemplateCoreImpl", "YypMicHealthReq err:", e)
    }
}
