package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.DownloadListener
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.InstallUtils
import java.io.File

/**
 * 默认的下载监听：记录进度，下载完成后安装
 */
class DefaultDownloadListener : DownloadListener {
    override fun onStart() {
        DelegatingLogger.i(TAG, "download start")
    }

    override fun onProgress(done: Long, total: Long) {
        DelegatingLogger.v(TAG, "download progress $done/$total")
    }

    override fun onError(throwable: Throwable) {
        DelegatingLogger.e(TAG, "download error", throwable)
    }

    override fun onCompleted(file: File, updateEntity: UpdateEntity) {
        DelegatingLogger.i(TAG, "download completed ${file.path}")
        InstallUtils.installUpdate(updateEntity, file)
    }

    companion object {
        private const val TAG = "DefaultDownloadListener"
    }
}
