/*
 * Success callback for the channel user heartbeat sent by UserHeartTicker; it logs success and
 * leaves the response unused.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelUserHeartResp
import io.reactivex.functions.Consumer

/**
 * 用户心跳响应确认消费者
 *
 */
internal object UserHeartAckConsumer : Consumer<YypChannelUserHeartResp> {
    override fun accept(t: YypChannelUserHeartResp) {
        MLog.info("TemplateCoreImpl", "YypChannelUserHeartReq suc")
    }
}
