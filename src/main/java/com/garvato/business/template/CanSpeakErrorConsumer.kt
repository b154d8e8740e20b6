/*
 * Error callback for the canSpeak mic request: it logs the failure together with the mic's
 * isBanned flag and changes no state.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic.Mic
import io.reactivex.functions.Consumer

/**
 * 允许发言错误消费者
 *
 */
internal class CanSpeakErrorConsumer(
    private val mic: Mic,
    private val _outer: TemplateCoreImpl
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.error("TemplateCoreImpl", "canSpeak isBanned ${mic.isBanned} UNBANNED_MIC mic err:", t)
    }
}
