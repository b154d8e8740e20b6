/*
 * RxJava error consumer that logs any Throwable under the AutoFetchLog tag.
 */
package com.garvato.business.log

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        MLog.error(AutoFetchLog.TAG, "err", e)
    }

}
