package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.download.DownloadTask

/**
 * 项目描述：异常捕捉
 */

interface ErrorHandler {
    /**
     * 错误处理
     *
     * @param task 下载任务信息
     * @param code 错误编码
     * @param updateInfo 版本更新数据
     * @param throwable 错误源
     */
    fun reportError(task: DownloadTask, code: Int, updateInfo: UpdateEntity, throwable: Exception)
}
