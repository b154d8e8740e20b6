/*
 * Error handler for the magic page fetch; logs the Throwable under the AutoFetchLog tag.
 */
package com.garvato.business.log

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object FetchErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        MLog.error(AutoFetchLog.TAG, "fetchAutoUploadLog错误: ", e)
    }

}
