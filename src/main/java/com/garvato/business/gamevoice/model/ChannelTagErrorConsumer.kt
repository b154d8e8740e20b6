/*
 * Error handler for the channel-tag fetch; it logs the throwable and leaves channelTags as it was.
 */
package com.garvato.business.gamevoice.model

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

object ChannelTagErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        MLog.error("ChannelTagModel", " get err", throwable)
    }
}
