/*
 * Holds a single preloaded channel across screens, with a small state flag. preload() fetches off
 * the main thread, and AmusePreloadSuccessConsumer stores the result and sets state to 1.
 * consumeChannel() hands the channel out and moves state to 2.
 */
package com.garvato.business.gamevoice.model

import android.annotation.SuppressLint
import com.garvato.business.amuse.AmuseCore
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel
import com.garvato.common.core.CoreManager
import io.reactivex.schedulers.Schedulers

object AmusePreloadModel {

    internal var channel: PiazzaMoreFunnyChannel? = null
        set(funnyChannel) { field = funnyChannel }
    /**
     * State 0 is the initial value, 1 is set after a successful load, and 2 is set once consumed.
     */
    internal var state = 0
        set(newState) {
            field = newState
        }

    fun isChannelReady(): Boolean {
        // Becomes false again after consumeChannel(), even though channel keeps its value.
        return state == 1 && channel != null
    }

    @SuppressLint("CheckResult")
    fun preload() {
        CoreManager.getCore(AmuseCore::class.java)
                .queryFunnyChannel(0, 0, 0, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(AmusePreloadSuccessConsumer, AmusePreloadErrorConsumer)
    }

    fun consumeChannel(): PiazzaMoreFunnyChannel? {
        // The state is set to 2 even if channel is still null.
        state = 2
        return channel
    }
}
