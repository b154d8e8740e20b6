package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity

/**
 * . 下载控制器的相关操作.
 */

interface DownloadController
{
    /**
     * 开始下载任务
     *
     * @param updateInfo 版本更新数据
     * @param listener 监听器
     */
    fun start(updateInfo: UpdateEntity, listener: DownloadListener)

    /**
     * 停止任务
     */
    fun stop()
}
