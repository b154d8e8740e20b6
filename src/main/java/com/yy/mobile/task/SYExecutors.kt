/*
 * Holds the shared scheduled thread pools. parseJsonScheduledThread is built on first access. The
 * two hiido pools are built when the object initializes and are exposed as static fields for Java
 * callers. A ScheduledThreadPoolExecutor has an unbounded queue, so these pools stay at their core
 * size. With DiscardPolicy, a task submitted after shutdown is logged and dropped.
 */
package com.yy.mobile.task

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

private const val TAG = "Executors"

object SYExecutors {

    val parseJsonScheduledThread: ScheduledThreadPoolExecutor by lazy {  ScheduledThreadPoolExecutor(
        2,
        DefaultThreadFactory("parseJson")
    )}

    private fun newSingleThreadScheduledExecutor(): ScheduledExecutorService {
        return Executors.newSingleThreadScheduledExecutor(DefaultThreadFactory("normal-biz"))
    }

    private fun hiidoIdleThreadExecutor(): ScheduledExecutorService {
        return ScheduledThreadPoolExecutor(
            4,
            DefaultThreadFactory("hiido-idle-biz"),
            DiscardPolicy()
        )
    }

    private fun hiidoBusyThreadExecutor(): ScheduledExecutorService {
        return ScheduledThreadPoolExecutor(
            2,
            DefaultThreadFactory("hiido-busy-biz"),
            DiscardPolicy()
        )
    }

    @JvmStatic
    val hiidoScheduledThread: ScheduledExecutorService = hiidoBusyThreadExecutor()

    @JvmStatic
    val hiidoIdleScheduledThread: ScheduledExecutorService = hiidoIdleThreadExecutor()

}
