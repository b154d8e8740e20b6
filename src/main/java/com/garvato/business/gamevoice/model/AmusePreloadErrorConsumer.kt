/*
 * Error handler for the amuse channel preload; it only logs, and leaves the state unchanged.
 */
package com.garvato.business.gamevoice.model

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

object AmusePreloadErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // A throwable without a message logs the text "null".
        MLog.error("AmusePreloadModel", "preload amuse error:" + throwable.message)

    }
}
