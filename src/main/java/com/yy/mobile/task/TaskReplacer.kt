/*
 * Wires executors into other components. setupHiidoExecutors installs a new HiidoExecutors as
 * ExecutorProvider's executor. setIProtoLog logs the runnable and then runs it right away on the
 * calling thread.
 */
package com.yy.mobile.task

import com.yy.hiidostatis.api.ExecutorProvider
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
        ExecutorProvider.setExecutor(HiidoExecutors())
        MLog.info(TAG, "setupHiidoExecutors suc")
    }

    fun start(){
    }

}
