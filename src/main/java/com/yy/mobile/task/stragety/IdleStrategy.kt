/*
 * Sends tasks to SYExecutors.hiidoIdleScheduledThread and logs each one afterwards. Immediate
 * tasks go through submit rather than execute, so the returned Future is discarded. Delayed tasks
 * are scheduled in milliseconds.
 */
package com.yy.mobile.task.stragety

import android.util.Log

import com.yy.mobile.task.SYExecutors

import java.util.concurrent.TimeUnit

class IdleStrategy : ITaskStrategy {

    private val TAG = "ITaskStrategy-Idle"

    override fun execute(runnable: Runnable) {
        SYExecutors.hiidoIdleScheduledThread.submit(runnable)
        Log.d(TAG, "execute:$runnable")
    }

    override fun execute(runnable: Runnable, delay: Long) {
        SYExecutors.hiidoIdleScheduledThread.schedule(runnable, delay, TimeUnit.MILLISECONDS)
        Log.d(TAG, "execute:$runnable")
    }

    override fun execute(runnable: Runnable, delay: Long, priority: Int) {
        SYExecutors.hiidoIdleScheduledThread.schedule(runnable, delay, TimeUnit.MILLISECONDS)
        Log.d(TAG, "execute:$runnable")
    }
}
