/*
 * Handles each timer tick by restarting the current user's tag request: it disposes the in-flight
 * request and stores the new subscription back on the core.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.ext.safeDispose
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

/**
 * @Description:倒计时每次触发时,重新请求本人Tag
 */
internal class CountdownTickConsumer(private val core: ValuedUserCoreImp) : Consumer<Long> {

    override fun accept(t: Long) {
        MLog.info("ValuedUserCoreImp", "Countdown timer , current time $t")
        core.countdownDisposable?.safeDispose()
        core.countdownDisposable = core.subscribeValueTagUpdates()
    }

}
