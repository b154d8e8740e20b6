/*
 * Discards any Throwable from the relationship request stream without logging or rethrowing it.
 */
package com.yy.mobile.ui.home.me

import io.reactivex.functions.Consumer

/**
 * 请求关系错误响应
 */
internal object ReqRelationShipErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
