/*
 * Logs, under the ValuedUserCoreImp tag, any error raised while looking up the tag for an event
 * report; nothing is rethrown.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

/**
 * @Description:上报事件时的异常处理
 */
internal object ChannelEventErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.info("ValuedUserCoreImp", "reportValuedUserChannelEvent error, msg: $t")
    }
}
