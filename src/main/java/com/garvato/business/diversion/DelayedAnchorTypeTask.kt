/*
 * Fires from the post-login timer, ignores the tick value and starts the anchor-type request.
 */
package com.garvato.business.diversion

import io.reactivex.functions.Consumer

internal class DelayedAnchorTypeTask(
        private val owner: DiversionImpl) : Consumer<Long> {

    override fun accept(time: Long) {
        DiversionImpl.reloadAnchorType(owner)
    }
}
