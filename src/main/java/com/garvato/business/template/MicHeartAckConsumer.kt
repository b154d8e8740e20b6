/*
 * Success callback for the mic heartbeat that MicHealthTicker sends; it only logs and ignores the
 * response content.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicHeartResp
import io.reactivex.functions.Consumer

object MicHeartAckConsumer : Consumer<YypMicHeartResp> {
    override fun accept(resp: YypMicHeartResp) {
        MLog.info("TemplateCoreImpl", "YypMicHealthReq suc")
    }
}
