/*
 * Holds back tasks until privacy consent is given. addTask runs a task at once if drainTask has
 * already run or privacy is allowed, and otherwise queues it. drainTask runs the queued tasks
 * once, in order, and then runs its own runnable.
 */
package com.yy.mobile.privacy

import com.yy.mobile.util.CommonUtils
import com.yy.mobile.util.log.MLog

import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "PrivacyQueue"

object PrivacyQueue {
    private val list = arrayListOf<Runnable>()
    private val finish = AtomicBoolean(false)

    fun addTask(runnable: Runnable, name: String) {
        MLog.info(TAG, "addTask:${name}")
        if (finish.get()) {
            runnable.run()
        } else {
            if (CommonUtils.isPrivacyAllowed()) {
                runnable.run()
            } else {
                list.add(runnable)
            }
        }
    }

    fun drainTask(runnable: Runnable) {
        // getAndSet makes only the first drainTask call replay the queue; later calls just run
        // their runnable.
        if (!finish.getAndSet(true)) {
            list.forEach {
                it.run()
                MLog.info(TAG, "dispatchTask:${it}")
            }
            list.clear()
        }
        runnable.run()
        MLog.info(TAG, "dispatchTask finish")
    }
}
