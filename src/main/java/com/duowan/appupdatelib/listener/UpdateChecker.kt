package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity

/**
 * 项目描述：版本更新检查器
 * 用来判断是否有新的应用程序更新
 */

interface UpdateChecker {

    /**
     * 检查是否有应用更新
     *
     * @param updateInfo 更新数据
     * @param callback 更新检查结果回调
     */
    fun check(updateInfo: UpdateEntity, callback: CheckCallback)

    /**
     * 版本更新结果回调
     */
    interface CheckCallback {

        /**
         * 成功回调
         *
         * @param updateInfo 最新的版本信息
         */
        fun onResult(updateInfo: UpdateEntity)

        /**
         * 失败回调
         */
        fun onError()
    }
}
