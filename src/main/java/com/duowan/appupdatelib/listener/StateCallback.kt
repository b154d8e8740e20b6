package com.duowan.appupdatelib.listener

/**
 * 项目描述：状态回调接口
 */

interface StateCallback {

    /**
     * 准备工作
     */
    fun onPrepare()

    /**
     * 完成工作
     */
    fun onFinish()
}
