/*
 * Logs the message of a failed anchor-type request and leaves any cached anchor type unchanged.
 */
package com.garvato.business.diversion

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object AnchorTypeErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        MLog.error(DiversionImpl.TAG, "requestAnchorType[] error,error = ${e.message}")
    }
}
