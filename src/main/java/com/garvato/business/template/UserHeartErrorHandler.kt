/*
 * Logs only the message of a user-heartbeat error, without the stack, under the TemplateCoreImpl
 * tag.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

/**
 * 用户心跳错误处理器
 *
 */
internal object UserHeartErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.error("TemplateCoreImpl", "YypChannelUserHeartReq error" + t.message)
    }
}
