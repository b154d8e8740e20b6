package com.duowan.appupdatelib.defaultimp

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.NetworkService
import java.io.File

/**
 * 下载服务：记录当前的下载，可被停止
 */
class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * 下载过程回调
     */
    interface DownloadCallback {
        fun onStart()

        fun onProgress(done: Long, total: Long)

        fun onError2(throwable: Throwable)

        fun onCompleted(file: File)

        fun onCancel()
    }

    companion object {
        @Volatile
        private var current: NetworkService? = null

        /**
         * 用 service 下载 updateEntity
         */
        @JvmStatic
        fun startDownload(service: NetworkService, updateEntity: UpdateEntity, callback: DownloadCallback) {
            current = service
            service.download(updateEntity, callback)
        }

        @JvmStatic
        fun onDownloadFinished() {
            current = null
        }

        /**
         * 停止正在进行的下载；有下载被停止时返回 true
         */
        @JvmStatic
        fun stopDownloadService(): Boolean {
            val service = current ?: return false
            current = null
            service.cancel()
            return true
        }
    }
}
