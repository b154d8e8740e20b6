/*
 * Hands each task to SYExecutors.hiidoScheduledThread, either at once through execute or after a
 * delay read as milliseconds through schedule, and logs the task after it has been handed over.
 */
package com.yy.mobile.task.stragety

import android.util.Log

import com.yy.mobile.task.SYExecutors

import java.util.concurrent.TimeUnit

class BusyStrategy : ITaskStrategy {

    private val TAG = "ITaskStrategy-Busy"

    override fun execute(runnable: Runnable) {
        SYExecutors.hiidoScheduledThread.execute(runnable)
        Log.d(TAG, "execute:$runnable")
    }

    override fun execute(runnable: Runnable, delay: Long) {
        SYExecutors.hiidoScheduledThread.schedule(runnable, delay, TimeUnit.MILLISECONDS)
        Log.d(TAG, "execute:$runnable")
    }

    override fun execute(runnable: Runnable, delay: Long, priority: Int) {
        SYExecutors.hiidoScheduledThread.schedule(runnable, delay, TimeUnit.MILLISECONDS)
        Log.d(TAG, "execute:$runnable")
    }


}
