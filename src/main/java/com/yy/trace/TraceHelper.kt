package com.yy.trace

import android.util.Log
import androidx.core.os.TraceCompat
import com.yy.mobile.config.BasicConfig

object TraceHelper {

    private const val TRACE_TAG = "YTraceCompat"

    /**
     * Begins a trace section via [TraceCompat.beginSection], only in debuggable builds with
     * debug logging enabled for the tag. Pair it with [endSection] on the same thread.
     *
     * @param name The name of the code section to appear in the trace.
     */
    @JvmStatic
    fun beginSection(name: String) {
        // begin and end must test the same two conditions. If either changes between a pair of
        // calls, the trace sections become unbalanced.
        if (BasicConfig.getInstance().isDebuggable) {
            if (Log.isLoggable(TRACE_TAG, Log.DEBUG)) {
                TraceCompat.beginSection(name)
                Log.d(TRACE_TAG, "beginSection:" + name)
            }
        }
    }

    /**
     * Ends the most recently begun trace section via [TraceCompat.endSection], under the same
     * conditions as [beginSection].
     */
    @JvmStatic
    fun endSection() {
        // This mirrors the guard in beginSection, so an end is only issued where a matching begin
        // could have been.
        if (BasicConfig.getInstance().isDebuggable) {
            if (Log.isLoggable(TRACE_TAG, Log.DEBUG)) {
                TraceCompat.endSection()
                Log.d(TRACE_TAG, "endSection")
            }
        }
    }
}
