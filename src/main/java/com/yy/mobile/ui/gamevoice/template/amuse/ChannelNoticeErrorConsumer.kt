/*
 * Logs channel notice request failures under the seat fragment's log tag without rethrowing them.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object ChannelNoticeErrorConsumer : Consumer<Throwable> {

    override fun accept(thr: Throwable?) {
        MLog.error("ChannelAmuseSeatFragment", "PbYypGetChannelNoticeResp err", thr)
    }
}
