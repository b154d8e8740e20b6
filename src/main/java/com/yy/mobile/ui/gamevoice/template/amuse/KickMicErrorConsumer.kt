/*
 * Logs a failed optMic request from KickMicItemClickListener under the fragment's class name,
 * recording only the throwable's message.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

object KickMicErrorConsumer: Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        MLog.error(ChannelAmuseSeatFragment::class.java.simpleName, "optMic[] fail,${throwable.message}")
    }

}
