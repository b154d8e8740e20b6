/*
 * Holds the active ITaskStrategy, which starts as BusyStrategy; after notifyStartup, every later
 * read of taskStrategy returns an IdleStrategy.
 */
package com.yy.mobile.task.stragety

import com.yy.mobile.util.log.MLog

import java.util.concurrent.atomic.AtomicReference

object TaskEngine {

    const val TAG = "EngineUpdater"


    private var task = AtomicReference<ITaskStrategy>(
        BusyStrategy()
    )

    /**
     * Reads the reference on every access, so a caller that keeps the result misses the switch
     * made by notifyStartup.
     */
    val taskStrategy: ITaskStrategy get() = task.get()

    /**
     * 切换到空闲执行策略
     */
    fun notifyStartup() {
        task = AtomicReference(IdleStrategy())
        MLog.info(TAG, "notifyStartup")
    }
}
