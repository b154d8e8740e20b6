/*
 * Logs the message of an error from the countdown timer that ValuedUserCoreImp.startTimer sets up.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

/**
 * @Description:开启时钟报错
 */
internal object CountdownErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.info("ValuedUserCoreImp", "Countdown timer error , error msg : ${t.message}")
    }
}
