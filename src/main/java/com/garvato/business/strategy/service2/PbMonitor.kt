/*
 * Times protobuf requests by context string and reports each outcome to the statistic sink.
 * startMonitor stores a TimeoutRunnable under the context and posts it with a 5-second delay.
 * endMonitor, called with the response code, removes that runnable, cancels it and reports the
 * code. If the delay fires first, the runnable removes itself and reports -1, so a later
 * endMonitor finds nothing and stays silent. Both paths report under the key "appId-uri".
 */
package com.garvato.business.strategy.service2

import android.text.TextUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.utils.PbDispatcher
import com.garvato.business.statistic.StatisticService
import com.garvato.common.core.CoreManager

object PbMonitor {
    private var tag = "PbMonitor"

    private val pendingTasks = ContextHashMap<String, TimeoutRunnable>()  //  context --> runnable
    private val reporter = CoreManager.getCore(StatisticService::class.java).sink
    private val filter = HeartBeatFilter()

    fun endMonitor(context: String?, uri: String?, code: Int) {
        if (TextUtils.isEmpty(context)) {
            MLog.error(tag, "end null context：", Throwable(""))
            return
        }
        // Null here means the context was never started, was filtered out, or has already timed
        // out; nothing is reported in those cases.
        val r = pendingTasks.remove(context)
        if (r != null) {
            PbDispatcher.remove(r)
            var realUri = uri
            if (TextUtils.isEmpty(uri)) {
                realUri = r.uri
            }
            if (TextUtils.isEmpty(realUri)) {
                MLog.error(tag, "report err:$context")
                return
            }
            // For example, appId 12, uri "Foo" and code 0 send the key "12-Foo" with the value
            // "0".
            reporter.send("${r.appId}-${realUri}", code.toString())
            MLog.debug(tag, "end:" + context + " " + code + " " + "${r.appId}-${realUri}" + " :" + r)
        }


    }

    fun startMonitor(context: String?, uri: String?, appId: Int) {
        if (TextUtils.isEmpty(context)) {
            MLog.error(tag, "start null context：", Throwable(""))
            return
        }
        if (!filter.shouldLog(context)) {
            return
        }
        // A null uri is stored as the text "null", so the key built from it is still non-empty.
        val task = TimeoutRunnable(appId, context!!, uri ?: "null")
        pendingTasks.put(context, task)
        PbDispatcher.postDelay(task, 5000L)
    }

    class TimeoutRunnable(val appId: Int, private val context: String, val uri: String) : Runnable {
        override fun run() {
            pendingTasks.remove(context)
            MLog.info(tag,"5s timeout:$context ")
            reporter.send("${appId}-${uri}", "-1")
        }

        override fun toString(): String {
            return "InnerRunnable(appId=$appId, context='$context')"
        }
    }
}
