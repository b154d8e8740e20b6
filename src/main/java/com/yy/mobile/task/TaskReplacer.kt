package com.yy.mobile.task

import com.yy.hiidostatis.api.a_2
import com.yy.mobile.util.log.MLog

object TaskReplacer {
    const val TAG = "TaskReplacer"

    @JvmStatic
    fun setIProtoLog(runnable: Runnable){
        MLog.info(TAG, "setIProtoLog:$runnable")
        runnable.run()
    }

    @JvmStatic
    fun setupLiveKitLogExecutors(){
    }

    @JvmStatic
    fun setupHiidoExecutors() {
        // Each call registers a new HiidoExecutors instance.
        a_2.a(HiidoExecutors())
        MLog.info(TAG, "setupHiidoExecutors suc")
    }

    fun start(){
    }

}
