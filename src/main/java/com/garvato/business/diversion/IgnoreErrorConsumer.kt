/*
 * Error handler that discards any Throwable; the post-login timer uses it.
 */
package com.garvato.business.diversion

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable>{

    override fun accept(e: Throwable) {
    }
}
