/*
 * Logs each task an executor rejects, then lets the standard DiscardPolicy drop it without
 * throwing.
 */
package com.yy.mobile.task

import com.yy.mobile.util.log.MLog

import java.util.concurrent.ThreadPoolExecutor

class DiscardPolicy : ThreadPoolExecutor.DiscardPolicy() {
    override fun rejectedExecution(r: Runnable?, e: ThreadPoolExecutor?) {
        MLog.error("Executors", "rejectedExecution:$r", e)
        super.rejectedExecution(r, e)
    }
}
