package com.yy.mobile.ui.gamevoice.template.amuse

import io.reactivex.functions.Consumer

/**
 * Shared stateless consumer, so one instance serves every subscription; failures are dropped
 * without logging.
 */
object ReportMicErrorConsumer: Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // errors from reporting the mic are ignored
    }

}
