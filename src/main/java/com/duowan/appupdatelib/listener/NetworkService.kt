package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService

/**
 * 项目描述：网络请求服务
 */
interface NetworkService {

    /**
     * Results are delivered through the callback, not returned.
     */
    fun request(url: String, requestEntity: RequestEntity, callback: RequestCallback2)

    /**
     * 下载文件
     *
     * @param updateEntity 更新数据
     * @param listener 下载监听器
     */
    fun download(updateEntity: UpdateEntity, listener: DownloadService.DownloadCallback)

    /**
     * 取消网络请求
     */
    fun cancel()

    /**
     * Declares no members; it only names a type.
     */
    interface Marker
    /**
     * 请求回调
     */
    interface RequestCallback2 {

        /**
         * 请求成功
         *
         * @param result 返回结果
         */
        fun onSuccess(result: String?)

        /**
         * 请求失败
         *
         * @param throwable 错误信息
         */
        fun onError(throwable: Throwable)
    }

}
