/*
 * Error handler for download tasks: every reported error immediately re-enqueues the same task
 * against the CDN URL at the given index. If the task has already made progress, the request
 * resumes with an HTTP Range header; otherwise it restarts from the beginning. There is no limit
 * on how many times this happens.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.download.DownloadTask
import com.duowan.appupdatelib.listener.ErrorHandler
import com.duowan.appupdatelib.logger.DelegatingLogger
import okhttp3.Request

class DefaultRetryPolicy : ErrorHandler {
    private var retryCount: Int = 0

    override fun reportError(download: DownloadTask, cdnIndex:Int,updateEntity: UpdateEntity, e: Exception) {
        // The retry is issued before the log line, so the error message is logged only after the
        // new request has been enqueued.
        retryDownload(download, updateEntity,cdnIndex)
        DelegatingLogger.i(TAG, "e.msg = ${e.message}")
    }

    private fun retryDownload(download: DownloadTask, entity: UpdateEntity,cdnIndex:Int) {
        retryCount++
        if (download.getProgress() > 0) {
            val builder = Request.Builder()
            // A missing CDN URL for this index becomes an empty string.
            builder.url(entity.getCdnApkUrl(cdnIndex)?:"")
            // resume from the bytes already downloaded
            builder.addHeader("Range", "bytes=${download.getProgress()}-")
            val request = builder.build()
            download.enqueue(request, entity)
        } else {
            val builder = Request.Builder()
            builder.url(entity.getCdnApkUrl(cdnIndex)?:"")
            val request = builder.build()
            download.enqueue(request, entity)
        }
    }


    companion object RetryPolicyCompanion {
        private val TAG: String = "DefaultRetryPolicy"
    }

}
