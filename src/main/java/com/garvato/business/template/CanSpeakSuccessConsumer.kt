/*
 * Success callback for the canSpeak mic request: it logs the mic's isBanned flag, then pushes true
 * under KEY_AMUSE_RE_OPEN_MIC through RxUtils so that listeners on that key can react.
 */
package com.garvato.business.template

import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic.Mic
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicResp
import io.reactivex.functions.Consumer

/**
 * 允许发言成功消费者
 *
 */
internal class CanSpeakSuccessConsumer(
    private val mic: Mic,
    private val _outer: TemplateCoreImpl
) : Consumer<YypOptMicResp> {
    override fun accept(t: YypOptMicResp) {
        MLog.info("TemplateCoreImpl", "canSpeak isBanned ${mic.isBanned} UNBANNED_MIC mic suc ")
        RxUtils.instance().push("KEY_AMUSE_RE_OPEN_MIC", true)
    }
}
