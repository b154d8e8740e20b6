package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.DownloadController
import com.duowan.appupdatelib.listener.DownloadListener
import com.duowan.appupdatelib.logger.DelegatingLogger
import java.io.File

/**
 * 默认的下载控制器：用更新数据所带的网络服务下载，并把结果转给监听器
 */
class DefaultUpdater : DownloadController {

    override fun start(updateInfo: UpdateEntity, listener: DownloadListener) {
        val service = updateInfo.getNetworkService()
        if (service == null) {
            DelegatingLogger.e(TAG, "no network service to download with")
            listener.onError(IllegalStateException("no network service"))
            return
        }
        DownloadService.startDownload(service, updateInfo, object : DownloadService.DownloadCallback {
            override fun onStart() {
                listener.onStart()
            }

            override fun onProgress(done: Long, total: Long) {
                listener.onProgress(done, total)
            }

            override fun onError2(throwable: Throwable) {
                DownloadService.onDownloadFinished()
                listener.onError(throwable)
            }

            override fun onCompleted(file: File) {
                DownloadService.onDownloadFinished()
                listener.onCompleted(file, updateInfo)
            }

            override fun onCancel() {
                DownloadService.onDownloadFinished()
            }
        })
    }

    override fun stop() {
        DownloadService.stopDownloadService()
    }

    companion object {
        private const val TAG = "DefaultUpdater"
    }
}
