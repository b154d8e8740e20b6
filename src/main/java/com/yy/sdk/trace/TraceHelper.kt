/*
 * logNameMap ignores its arguments and writes one empty debug line through android.util.Log.
 */
package com.yy.sdk.trace

import android.content.Context
import android.util.Log

object TraceHelper {
    fun logNameMap(
        context: Context,
        nameMap: Map<String, List<String>>,
        excludeList: List<String>
    ) {
        Log.d("", "")
    }
}
