/*
 * Error callback that logs only the throwable's message, without its stack, under the
 * TemplateCoreImpl tag.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

/**
 * 麦位状态同步错误处理器
 *
 */
internal object MicHealthErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.error("TemplateCoreImpl", "startMicHealth error" + t.message)
    }
}
