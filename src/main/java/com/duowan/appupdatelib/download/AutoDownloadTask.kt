package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.exception.ServerError
import com.duowan.appupdatelib.http.HttpClientHolder
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.FileUtils
import com.duowan.appupdatelib.utils.ThreadUtils
import com.duowan.appupdatelib.utils.UpdatePref
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream

/**
 * 自动（静默）下载任务：单链路下载，失败时换下一个 CDN 节点重试，
 * 先写临时文件，完成后重命名；各阶段经主线程通知 [downloadCallback]
 */
class AutoDownloadTask(
    updateEntity: UpdateEntity,
    callback: DownloadService.DownloadCallback
) : DownloadTask() {

    internal var downloadCallback: DownloadService.DownloadCallback? = callback
    internal var updateEntity: UpdateEntity? = updateEntity
    internal var filePath: String
    /**
     * 当前使用的 CDN 节点索引
     */
    internal var retryCount: Int = 0

    private var call: Call? = null
    private var progress = 0
    private val cdnCount: Int

    init {
        val apkFile = FileUtils.getDownloadApkFile(
            UpdatePref.getInstance().cacheDir, updateEntity.getDownloadFileName() ?: ""
        )
        filePath = apkFile.path
        cdnCount = if (UpdateManager.getCdnCount() > 0) {
            UpdateManager.getCdnCount()
        } else {
            updateEntity.getCdnList()?.size ?: 0
        }
    }

    override fun start() {
        val entity = updateEntity ?: throw NullPointerException()
        ThreadUtils.post(ReadyNotifier(this))
        val url = entity.getCdnApkUrl(retryCount)
        if (url == null) {
            ThreadUtils.post(ErrorNotifier(this, ServerError("no download url")))
            return
        }
        enqueue(Request.Builder().url(url).build(), entity)
    }

    override fun onCancel(size: Long) {
        DelegatingLogger.v(TAG, "OnCancel")
        call?.cancel()
        downloadCallback?.onCancel()
    }

    override fun getProgress(): Int {
        return progress
    }

    override fun enqueue(request: Request, entity: UpdateEntity) {
        call?.cancel()
        val newCall = HttpClientHolder.getClient().newCall(request)
        call = newCall
        newCall.enqueue(HttpCallback(this, System.currentTimeMillis(), request, entity))
    }

    /**
     * 下载失败：还有未试过的 CDN 节点时换下一个重试，否则通知失败
     */
    fun handleError(cdnIndex: Int, entity: UpdateEntity, e: Exception) {
        DelegatingLogger.e(TAG, "download fail on cdn $cdnIndex", e)
        if (call?.isCanceled == true) {
            return
        }
        val next = cdnIndex + 1
        val url = if (next < cdnCount) entity.getCdnApkUrl(next) else null
        if (url != null) {
            retryCount = next
            enqueue(Request.Builder().url(url).build(), entity)
        } else {
            ThreadUtils.post(ErrorNotifier(this, e))
        }
    }

    /**
     * 把响应写入临时文件，完成后重命名为 [filePath]
     */
    fun handleResponse(response: Response, entity: UpdateEntity) {
        if (!response.isSuccessful) {
            throw ServerError("download fail,code = " + response.code())
        }
        val body = response.body() ?: throw ServerError("download fail,empty body")
        val total = body.contentLength()
        val tempFile = File("$filePath.tmp")
        tempFile.parentFile?.mkdirs()
        val downloaded = Ref.LongRef()
        body.byteStream().use { input ->
            FileOutputStream(tempFile).use { output ->
                val buffer = ByteArray(8 * 1024)
                var lastNotify = 0L
                while (true) {
                    val n = input.read(buffer)
                    if (n == -1) break
                    output.write(buffer, 0, n)
                    downloaded.element += n
                    if (total > 0) {
                        progress = (downloaded.element * 100 / total).toInt()
                    }
                    val now = System.currentTimeMillis()
                    if (now - lastNotify > 200) {
                        lastNotify = now
                        val snapshot = Ref.LongRef()
                        snapshot.element = downloaded.element
                        ThreadUtils.post(ProgressReporter(this, snapshot, total))
                    }
                }
            }
        }
        ThreadUtils.post(ProgressUpdater(this, downloaded, total))
        val target = File(filePath)
        if (target.exists()) {
            target.delete()
        }
        if (!tempFile.renameTo(target)) {
            throw ServerError("rename fail")
        }
        ThreadUtils.post(FileReadyNotifier(this))
    }

    companion object {
        private const val TAG = "AutoDownload"
    }
}
