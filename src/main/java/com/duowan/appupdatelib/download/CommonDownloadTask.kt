/*
 * Downloads the update APK over OkHttp, one CDN URL at a time, into a ".tmp" file beside the final
 * path, then renames it and notifies the callback. start enqueues the request prepared in init.
 * Transport failures and non-2xx responses go to handleError, which hands the task to the retry
 * policy and advances cdnIndex while retries remain; once they run out, it reports an error code,
 * posts onError2 and sends a failure stat. writeResponse streams the body, posts progress, checks
 * the current call for cancellation after each chunk and sends a success stat after the rename.
 * cdnIndex, retryCount and call are mutable state touched from OkHttp callback threads and from
 * the retry policy.
 */
package com.duowan.appupdatelib.download

import com.yy.hiidostatis.api.StatisContent
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.stat.ProgressLevels
import com.duowan.appupdatelib.stat.StatReporter
import com.duowan.appupdatelib.http.HttpClientHolder
import com.duowan.appupdatelib.defaultimp.DefaultRetryPolicy
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.listener.ErrorHandler
import com.duowan.appupdatelib.exception.ServerError
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.FileUtils
import com.duowan.appupdatelib.utils.ResultReporter
import com.duowan.appupdatelib.utils.ThreadUtils
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.gslbsdk.HttpDnsService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketException

/**
 * 应用更新普通下载任务实现
 *
 * 继承 [DownloadTask]，基于 OkHttp3 实现单链路 HTTP 下载。
 * 支持多 CDN 节点轮询重试，先写入临时文件，下载完成后再重命名为最终文件。
 */
class CommonDownloadTask(
    updateEntity: UpdateEntity,
    downloadLisnter: DownloadService.DownloadCallback
) : DownloadTask() {

    companion object {
        const val TAG = "CommonDownload"
    }

    /**
     * Nullable copies of the constructor arguments; start throws NullPointerException if entity is
     * null.
     */
    private var entity: UpdateEntity? = updateEntity
    private var listener: DownloadService.DownloadCallback? = downloadLisnter

    /**
     * 缓冲区大小
     */
    private val bufferSize = 8 * 1024

    /**
     * 下载最终文件路径
     */
    private var filePath: String

    /**
     * 下载临时文件路径，下载完成后重命名为正式路径
     */
    private var tempFilePath: String

    /**
     * Called from init, which runs after tempSuffix's initializer because initializers and init
     * blocks run in declaration order; for example, /cache/app.apk becomes /cache/app.apk.tmp.
     */
    private fun toTempPath(filePath: String): String {
        return "$filePath$tempSuffix"
    }

    /**
     * 临时文件后缀
     */
    private val tempSuffix = ".tmp"

    /**
     * 当前 HTTP 调用引用，支持取消操作
     */
    private var call: Call? = null
    /**
     * Built once in init for CDN index 0; advancing cdnIndex does not rebuild it here.
     */
    private var request: Request? = null
    /**
     * CDN 总节点数
     */
    private var cdnCount = 0
    /**
     * 当前使用的 CDN 节点索引
     */
    private var cdnIndex = 0

    /**
     * Counts failures that took the retry branch of handleError and is compared against cdnCount.
     */
    private var retryCount: Int = 0
    private val connectTimeoutMs = 10000L
    private val readTimeoutMs = 30000L
    private val writeTimeoutMs = 10000L

    /**
     * 重试策略处理器
     */
    private var retryPolicy: ErrorHandler = DefaultRetryPolicy()

    init {
        val fileDir =
            UpdatePref.getInstance().cacheDir
        // A null download file name becomes "", so the path is then derived from the cache
        // directory alone.
        val apkFile = FileUtils.getDownloadApkFile(fileDir, updateEntity.getDownloadFileName() ?: "")
        DelegatingLogger.v(TAG, "Download file path ${apkFile.path}")
        this.filePath = apkFile.path
        this.tempFilePath = toTempPath(filePath)

        // For example, the default -1 with a three-entry CDN list gives a budget of 3; a budget of
        // 0 sends the first failure straight to the error path.
        this.cdnCount = if (UpdateManager.getCdnCount() > 0) {
            UpdateManager.getCdnCount()
        } else {
            updateEntity.getCdnList()?.size ?: 0
        }

        this.request = Request.Builder().apply {
            // An entity without a URL at index 0 yields "", which OkHttp's Request.Builder.url
            // rejects with IllegalArgumentException.
            url(updateEntity.getCdnApkUrl(cdnIndex) ?: "")
        }.build()
    }

    /**
     * Throws NullPointerException when either the request or the entity is null, because a null
     * inner let makes the whole chain null.
     */
    override fun start() {
        request?.let { request ->
            entity?.let {
                enqueue(request, it)
            }
        } ?: throw NullPointerException()
    }

    @Throws(IOException::class)
    override fun onCancel(size: Long) {
        DelegatingLogger.v(TAG, "OnCancel")
        // Cancelling mid-transfer makes the blocked read in writeResponse throw, and its catch
        // then reports onCancel instead of retrying.
        call?.cancel()
    }

    override fun getProgress(): Int {
        return 0
    }

    fun getListener(): DownloadService.DownloadCallback? {
        return listener
    }

    fun getFilePath(): String {
        return filePath
    }

    fun getCdnIndex(): Int {
        return cdnIndex
    }

    fun getEntity(): UpdateEntity? {
        return entity
    }

    override fun enqueue(request: Request, updateEntity: UpdateEntity) {
        // Cancels any earlier call before replacing it, so this task tracks only one call at a
        // time and cancellation checks look at the newest one.
        call?.cancel()
        call = HttpClientHolder.getClient().newCall(request)
        val enqueueTime = System.currentTimeMillis()
        
        call?.enqueue(object: Callback{
            override fun onFailure(call: Call, e: IOException) {
                DelegatingLogger.e(TAG, e)
                //CDN失败策略
                handleError(cdnIndex, updateEntity, e)
            }

            override fun onResponse(call: Call, response: Response) {
                DelegatingLogger.v(TAG, "onResponse " + response.code())
                // A call cancelled before the body is read produces onCancel and writes no file.
                if (call.isCanceled()) {
                    listener?.onCancel()
                    return
                }
                writeResponse(response, updateEntity)
            }
        })?: throw NullPointerException()

    }

    /**
     * 重试策略处理
     *
     * @param cdnIndex     当前 CDN 节点索引
     * @param updateEntity 更新实体
     * @param e            异常对象
     */
    fun handleError(cdnIndex: Int, updateEntity: UpdateEntity, e: Exception) {
        // For example, with cdnCount 3 and three CDNs, the first three failures move the index
        // 0→1→2→0 and raise retryCount to 3; the fourth failure takes the error path.
        if (retryCount < cdnCount) {
            // The policy receives the index that just failed, before the field is advanced.
            retryPolicy.reportError(this, cdnIndex, updateEntity, e)
            this.cdnIndex++
            retryCount++
            if (this.cdnIndex >= (updateEntity.getCdnList()?.size ?: 0)) {
                this.cdnIndex = 0
            }
        } else {
            // 重试达到上限，上报错误码
            reportErrorCode(e)
            ThreadUtils.postDelayed(Runnable { listener?.onError2(e) }, 0L)
            // The listener is notified before this block, so a URL parse or DNS lookup failure
            // here only loses the stat.
            try {
                val propCoreImpl = StatisContent()
                // Uses the parameter, which is the index that failed, not the field that was just
                // advanced.
                val u = updateEntity.getCdnApkUrl(cdnIndex)
                val url = java.net.URL(u)
                propCoreImpl.put(StatReporter.instance.getServerIpKey(), HttpDnsService.getService().getIpsByHost(url.host).mIps.joinToString(","))
                propCoreImpl.put(StatReporter.instance.getRuleIdKey(), updateEntity.ruleId)
                propCoreImpl.put(StatReporter.instance.getTargetVerKey(), updateEntity.getVer())
                propCoreImpl.put(StatReporter.instance.getUpgradeTypeKey(), updateEntity.upgradetype)
                propCoreImpl.put(StatReporter.instance.getStateKey(), 0)
                propCoreImpl.put(StatReporter.instance.getStageKey(), ProgressLevels.instance.getLevelMid())
                propCoreImpl.put(StatReporter.instance.getUrlKey(), u)
                propCoreImpl.put(StatReporter.instance.getReasonKey(), e.message)
                StatReporter.instance.reportStat(propCoreImpl)
            } catch (e: Exception){
                DelegatingLogger.e("DefaultNetworkService", e)
            }
        }
    }

    /**
     * 根据异常类型上报对应的下载错误码
     * 506：SocketException
     * 504：其他 IOException
     * 500：其他异常
     *
     * @param e 异常对象
     */
    fun reportErrorCode(e: Exception){
        // SocketException is a subclass of IOException, so it must be matched first to get 506.
        val errorCode = when (e) {
            is SocketException -> {
                506
            }
            is IOException -> {
                504
            }
            else -> {
                500
            }

        }
        ResultReporter.reportDownloadError(errorCode)
    }

    /**
     * 将 HTTP 响应写入临时文件，写入完成后重命名为最终文件
     *
     * 流程：开始回调 → 流式写入临时文件 → 重命名 → 成功回调 → 上报统计
     */
    @Throws(IOException::class)
    fun writeResponse(response: Response, updateEntity: UpdateEntity) {
        val responseCode = response.code()
        // A status such as 404 or 503 counts as a failure just like a transport error and consumes
        // one retry.
        if (responseCode !in 200..299) {
            // 非2xx状态码进行重试策略
            DelegatingLogger.i("ContinueDownload", "status code = $responseCode")
            handleError(cdnIndex, entity ?: throw NullPointerException(), ServerError("stauscode = $responseCode"))
            return
        }
        ThreadUtils.postDelayed(Runnable { listener?.onStart() }, 0L)
        val downloadStartTime = System.currentTimeMillis()
        DelegatingLogger.v(TAG, "Download file tmp path $tempFilePath")
        val createFile = File(tempFilePath)
        var fileForRangeDownload = createFile
        // An existing temp file is reused, but FileOutputStream without append truncates it, so
        // every attempt writes from byte 0.
        if (!createFile.exists()) {
            try {
                fileForRangeDownload = FileUtils.getFileForPath(createFile.path) ?: createFile
            } catch (e: Exception) {
                // On failure the plain File is kept and writing still proceeds; only error 503 is
                // reported.
                ResultReporter.reportDownloadError(503)
                DelegatingLogger.e(TAG, "Create download config error:$tempFilePath")
            }
        }
        // 真正输出文件的输出流
        val outputStream = BufferedOutputStream(FileOutputStream(fileForRangeDownload))
        val buffer = ByteArray(bufferSize)
        val dataInputStream = response.body()?.byteStream() ?: throw NullPointerException()
        try {
            // OkHttp returns -1 when the length is unknown, and that value is passed on unchanged
            // to progress and the stat.
            val contentLength = response.body()?.contentLength() ?: throw NullPointerException()
            DelegatingLogger.v(TAG, "Download content length $contentLength")
            var progress = 0L
            var length = dataInputStream.read(buffer)
            while (length != -1) {
                outputStream.write(buffer, 0, length)
                progress += length
                // Checked after each chunk is written, so progress already includes the last chunk
                // when onCancel is reported.
                if(call?.isCanceled()?:throw NullPointerException()) {
                    DelegatingLogger.e(TAG, "Download cancel.")
                    onCancel(progress)
                    listener?.onCancel()
                    return
                }
                // One Runnable per 8 KB chunk; for example, an 8 MB body posts about 1024 progress
                // updates.
                ThreadUtils.post(Runnable { listener?.onProgress(progress, contentLength) })
                length = dataInputStream.read(buffer)
            }
            ThreadUtils.removeCallbacks()
            // Posted after the loop so the last progress delivered carries the full byte count.
            ThreadUtils.post(Runnable { listener?.onProgress(progress, contentLength) })
            response.body()?.close() ?: throw NullPointerException()
            // Closed before the rename so buffered bytes reach the temp file before it is moved.
            outputStream.close()
            val file = File(filePath)
            // onCompleted is posted only if the rename succeeds; if it fails, no callback is made
            // and the success stat below is still sent.
            if (fileForRangeDownload.renameTo(file)) {
                ThreadUtils.postDelayed(Runnable { listener?.onCompleted(File(filePath)) }, 10L)
            }
            DelegatingLogger.v(TAG, "File file.length() ${fileForRangeDownload.length()}")
            try {
                val propCoreImpl = StatisContent()
                val u = response.request().url().host()
                // The duration counts from after the status check, not from when the call was
                // enqueued.
                propCoreImpl.put(StatReporter.instance.getDownloadConsumeKey(), System.currentTimeMillis() - downloadStartTime)
                propCoreImpl.put(StatReporter.instance.getServerIpKey(), HttpDnsService.getService().getIpsByHost(response.request().url().host()).mIps.joinToString(","))
                propCoreImpl.put(StatReporter.instance.getRuleIdKey(), updateEntity.ruleId)
                propCoreImpl.put(StatReporter.instance.getTargetVerKey(), updateEntity.getVer())
                propCoreImpl.put(StatReporter.instance.getUpgradeTypeKey(), updateEntity.upgradetype)
                propCoreImpl.put(StatReporter.instance.getStateKey(), 1)
                propCoreImpl.put(StatReporter.instance.getStageKey(), ProgressLevels.instance.getLevelMid())
                propCoreImpl.put(StatReporter.instance.getUrlKey(), response.request().url().toString())
                propCoreImpl.put(StatReporter.instance.getRspCodeKey(), response.code())
                propCoreImpl.put(StatReporter.instance.getPkgCapacityKey(), contentLength)
                StatReporter.instance.reportStat(propCoreImpl)
            } catch (e: Exception){
                DelegatingLogger.e("DefaultNetworkService", e)
            }
        } catch (e: IOException) {
            DelegatingLogger.e(TAG, e)
            if (call?.isCanceled() == true) {
                listener?.onCancel()
            } else {
                handleError(cdnIndex, updateEntity, e)
            }
        }finally {
            // Runs on every exit, including the early return on cancel; streams already closed on
            // the success path are closed again, and any IOException this raises is only logged.
            try {
                dataInputStream.close()
                response.body()?.close() ?: throw NullPointerException()
                outputStream.flush()
                outputStream.close()
            } catch (e: IOException) {
                DelegatingLogger.e(TAG, "entity to bytes consumingContent error", e)
            }
        }
    }
}
