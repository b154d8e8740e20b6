/*
 * Error callback that UserHeartTicker subscribes with; it logs the failed heartbeat with its stack
 * trace.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

/**
 * 用户心跳错误消费者
 *
 */
internal object UserHeartErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.error("TemplateCoreImpl", "YypChannelUserHeartReq err:", t)
    }
}
