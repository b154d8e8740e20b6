/*
 * Logs, without rethrowing, any error from the chair notice view update stream under the seat
 * fragment's log tag.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object ChairNoticeUpdateErrorConsumer : Consumer<kotlin.Throwable> {

    override fun accept(thr: kotlin.Throwable?) {
        MLog.error("ChannelAmuseSeatFragment", "KEY_UPDATE_CHAIR_NOTICE_VIEW err:", thr)
    }
}
