/*
 * Default NetworkService: request builds a signed query URL and sends it asynchronously through
 * the shared OkHttp client, with a ResponseCallback that reports stats and relays the body.
 * download picks one of three task types from UpdateManager settings and keeps it in
 * currentDownload, so that cancel can reach the task most recently started.
 */
package com.duowan.appupdatelib.defaultimp

import android.text.TextUtils
import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.download.AutoDownloadTask
import com.duowan.appupdatelib.download.CommonDownloadTask
import com.duowan.appupdatelib.download.DownloadTask
import com.duowan.appupdatelib.download.MultiDownloadTask
import com.duowan.appupdatelib.http.HttpClientHolder
import com.duowan.appupdatelib.listener.NetworkService
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.UpdateUtils
import okhttp3.Request

class DefaultNetworkService : NetworkService {
    /**
     * Only the last started task is tracked; starting another replaces the reference.
     */
    private var currentDownload: DownloadTask? = null

    override fun request(url: String, params: RequestEntity, callBack: NetworkService.RequestCallback2) {
        val client = HttpClientHolder.getClient()
        val builder = Request.Builder()
        builder.url(buildRequestUrl(url, params))
        val request = builder.build()
        // The URL is built a second time here just for logging.
        DelegatingLogger.i(TAG, "checkForUpdate ${buildRequestUrl(url, params)}")

        // The start time lets ResponseCallback measure request latency for its stat report.
        client.newCall(request).enqueue(ResponseCallback(System.currentTimeMillis(), url, callBack))
    }

    /**
     * Checks run in this order: a thread count of 3 gives a MultiDownloadTask with 3 threads, even
     * when auto-download is on. A count of 1 with auto-download on gives an AutoDownloadTask, and
     * otherwise a CommonDownloadTask.
     */
    override fun download(updateEntity: UpdateEntity, callback: DownloadService.DownloadCallback) {
        if (UpdateManager.getThreadCount() > 1) {
            currentDownload = MultiDownloadTask(updateEntity, UpdateManager.getThreadCount(), callback)
            currentDownload!!.start()
        } else if (UpdateManager.isAutoDownload()) {
            currentDownload = AutoDownloadTask(updateEntity,callback)
            currentDownload!!.start()
        } else {
            currentDownload = CommonDownloadTask(updateEntity, callback)
            currentDownload!!.start()
        }
    }

    override fun cancel() {
        // Passes the task's current progress as a Long, or 0 if none is reported. If no download
        // was started, nothing happens.
        if (currentDownload != null) currentDownload!!.onCancel(currentDownload?.getProgress()?.toLong()?:0)
    }

    /**
     * Produces base?timestamp=T&sourceVersion=V&S&manual=M, where S is whatever UpdateUtils.sign
     * returns for appid, T and appKey, appended as its own fragment. The same T goes into both the
     * timestamp and the signature, so they match.
     */
    private fun buildRequestUrl(baseUrl: String, entity: RequestEntity): String {
        val buffer = StringBuffer(baseUrl)
        buffer.append("?")
        val calendar = Calendar.getInstance()

        val timeFormat = UpdateUtils.createDateFormat("")
        val nowTime = timeFormat.format(calendar.time)
        buffer.append("timestamp=$nowTime&")
        buffer.append("sourceVersion=${entity.sourceVersion}&")
        buffer.append("${UpdateUtils.sign(entity.appid,nowTime,entity.appKey)}&")
        buffer.append("manual=${entity.manual}")
        // Optional fields follow in a fixed order, each added as &name=value only when non-empty;
        // for example only uid=42 set gives ...&manual=M&uid=42.
        if (!TextUtils.isEmpty(entity.uid)) {
            buffer.append("&uid=${entity.uid}")
        }
        if (!TextUtils.isEmpty(entity.hdid)) {
            buffer.append("&hdid=${entity.hdid}")
        }
        if (!TextUtils.isEmpty(entity.yyno)) {
            buffer.append("&yyno=${entity.yyno}")
        }
        if (!TextUtils.isEmpty(entity.channel)) {
            buffer.append("&channel=${entity.channel}")
        }
        if (!TextUtils.isEmpty(entity.ispType)) {
            buffer.append("&ispType=${entity.ispType}")
        }
        if (!TextUtils.isEmpty(entity.netType)) {
            buffer.append("&netType=${entity.netType}")
        }
        if (!TextUtils.isEmpty(entity.osVersion)) {
            buffer.append("&osVersion=${entity.osVersion}")
        }
        if (!TextUtils.isEmpty(entity.country)) {
            buffer.append("&country=${entity.country}")
        }
        DelegatingLogger.i(TAG, "request url = $buffer")
        return buffer.toString()
    }
    companion object NetworkServiceCompanion {
        private val TAG: String = "DefaultNetworkService"
    }
}

/**
 * Private alias so the file can say Calendar without importing java.util.Calendar.
 */
private typealias Calendar = java.util.Calendar
