/*
 * Runs submitted tasks one at a time, in submission order, on one shared worker thread.
 */
package com.duowan.appupdatelib.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * <p>实现一个异步队列执行任务</p>
 */
class AsyncExecutor {

    companion object {

        /**
         * Holds up to ten waiting tasks; beyond that, execute throws RejectedExecutionException
         * under the default policy.
         */
        var executor = ThreadPoolExecutor(
            1, 1, 5L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(10)
        )
            private set

        fun execute2(runnable: Runnable) {
            executor.execute(runnable)
        }
    }
}
