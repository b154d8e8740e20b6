/*
 * Error sink for the mic play report stream; any throwable, null included, leads to no action.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import io.reactivex.functions.Consumer

internal object MicPlayReportErrorConsumer: Consumer<kotlin.Throwable> {

    override fun accept(throwable: kotlin.Throwable?) {
        // errors are ignored
    }
}
