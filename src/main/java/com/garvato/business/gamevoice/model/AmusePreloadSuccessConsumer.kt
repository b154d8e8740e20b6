/*
 * Success handler for the amuse preload; it logs and publishes the loaded channel into
 * AmusePreloadModel.
 */
package com.garvato.business.gamevoice.model

import com.yy.mobile.util.log.MLog
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel
import io.reactivex.functions.Consumer

object AmusePreloadSuccessConsumer : Consumer<PiazzaMoreFunnyChannel> {
    override fun accept(funnyChannel: PiazzaMoreFunnyChannel) {
        MLog.info("AmusePreloadModel", "preload amuse success")
        // Setting the state before the channel is fine, because isChannelReady also requires a
        // non-null channel.
        AmusePreloadModel.state = 1
        AmusePreloadModel.channel = funnyChannel
    }
}
