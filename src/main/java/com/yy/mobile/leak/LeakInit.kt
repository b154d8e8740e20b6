/*
 * Builds a map from four keys to empty lists and hands it to TraceHelper.logNameMap, along with
 * the application context and an empty list.
 */
package com.yy.mobile.leak

import com.yy.mobile.config.BasicConfig
import com.yy.sdk.trace.TraceHelper

object LeakInit {
    fun init() {
        val traceHelper = TraceHelper
        val appContext = BasicConfig.getInstance().appContext
        val map: MutableMap<String, ArrayList<String>> = HashMap()
        // 填写个人拼音
        map["zhangsan"] = ArrayList()
        map["lisi"] = ArrayList()
        map["wangwu"] = ArrayList()
        map["zhaoliu"] = ArrayList()
        traceHelper.logNameMap(appContext, map, ArrayList<String>())
    }
}
