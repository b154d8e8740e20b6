/*
 * Error consumer that swallows every throwable without logging it.
 */
package com.garvato.business.template

import io.reactivex.functions.Consumer

/**
 * 忽略错误的消费者
 * 用于处理不需要特殊处理的错误
 *
 */
internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // 故意忽略错误
    }
}
