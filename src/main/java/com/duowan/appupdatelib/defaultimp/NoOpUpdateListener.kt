package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.listener.StateCallback

/**
 * 默认的状态回调：什么也不做
 */
class NoOpUpdateListener : StateCallback {
    override fun onPrepare() {
    }

    override fun onFinish() {
    }
}
