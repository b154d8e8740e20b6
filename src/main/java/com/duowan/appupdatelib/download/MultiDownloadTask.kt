/*
 * Downloads an update package as several parallel byte ranges written into one temp file. start()
 * resets the shared state and requests the URL for the current CDN index. ResponseCallback reads
 * the content length from that response and enqueues one ranged request per segment through
 * buildRangeRequest and enqueueSegment. downloadSegment writes each range at its own offset and
 * posts start, progress, failure and all-done messages to a handler on the main looper. A failed
 * length request goes to onRequestFailed, which restarts on the next CDN until retryCount reaches
 * maxRetries.
 */
package com.duowan.appupdatelib.download

import android.os.Looper
import android.os.Message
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
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.gslbsdk.HttpDnsService
import com.yy.hiidostatis.api.StatisContent
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.SocketException
import java.net.URL

class MultiDownloadTask : DownloadTask {

	/**
	 * Read buffer size for each segment's copy loop, 8 KiB.
	 */
	private val bufferSize = 1024 * 8
	private val tempSuffix = ".multmp"
	private val configSuffix = ".cfg"
	private val progressAction = "PROGRESS"
	private val connectTimeout: Long = (10 * 1000).toLong()
	private val readTimeout: Long = (30 * 1000).toLong()
	private val pollInterval: Long = 10 * 1000


	/**
	 * Message codes in msg.what for every message posted to the handler.
	 */
	internal val msgProgress = 100
	internal val msgStart = 200
	internal val msgAllDone = 300
	internal val msgFail = 400
	internal var apkPath = ""
	internal var tempPath = ""
	private var configPath = ""
	private var activeCalls = HashMap<Request, Call>()
	/**
	 * Set by the constructor; -1 only until then.
	 */
	private var maxRetries = -1
	private var initialThreadNum = 2
	/**
	 * Number of ranges the content is split into, and the count isAllThreadsDone waits for.
	 */
	internal var threadNum = 2
	private var errorHandler: ErrorHandler = DefaultRetryPolicy()
	/**
	 * Bound to the main looper, so messages posted from OkHttp callback threads are delivered on
	 * the main thread.
	 */
	internal var handler: DownloadHandler = DownloadHandler(this, Looper.getMainLooper())
	internal var updateEntity: UpdateEntity? = null
	internal var listener: DownloadService.DownloadCallback? = null
	internal var completed: Boolean = false
	internal var bytesDownloaded: Long = 0
	/**
	 * Count of segments whose read loop ended without a cancel; only changed inside the
	 * synchronized isAllThreadsDone.
	 */
	@Volatile
	private var finishedThreads: Int = 0
	@Volatile
	private var cancelled: Boolean = false
	internal var startTime: Long = 0
	/**
	 * Index passed to getCdnApkUrl; advanced by onRequestFailed and never reset by start().
	 */
	private var cdnIndex: Int = 0
	private var retryCount: Int = 0
	internal var contentLength: Long? = null
	internal var rangeSupported: Boolean = false

	companion object

	class Segment {
		var index: Int
		var start: Long = 0
		var end: Long = 0
		var path: String

		init {
			index = 0
			path = ""
		}
	}

	/**
	 * Derives the temp and config paths from the final file path by appending their suffixes, so
	 * all of them sit in the same cache directory.
	 */
	constructor(updateEntity: UpdateEntity, threadCount: Int, downloadLisnter: DownloadService.DownloadCallback) {
		var cacheDir = UpdatePref.getInstance().cacheDir
		val file = FileUtils.getDownloadApkFile(cacheDir, updateEntity.getDownloadFileName() ?: "")
		DelegatingLogger.v("MultiDownload", "Download file path " + file.path + ", threadNum is " + threadCount + " ")
		initialThreadNum = threadCount
		threadNum = initialThreadNum
		apkPath = file.path
		tempPath = tempPathFor(apkPath)
		configPath = configPathFor(apkPath)
		this.updateEntity = updateEntity
		listener = downloadLisnter
		// The retry limit is the UpdateManager CDN count when positive, otherwise the entity's CDN
		// list size, e.g. a list of 3 URLs allows 3 restarts; no list gives 0.
		if (UpdateManager.getCdnCount() > 0) {
			maxRetries = UpdateManager.getCdnCount()
		} else {
			maxRetries = if (updateEntity.getCdnList() == null) 0 else updateEntity.getCdnList()!!.size
		}
	}

	/**
	 * Narrows the Long byte count to Int, so it only holds while the count fits in an Int.
	 */
	override fun getProgress(): Int {
		return bytesDownloaded.toInt()
	}

	/**
	 * Deletes the temp file because segments write into it at offsets with "rw" mode, which leaves
	 * any old bytes past what is written.
	 */
	override fun start() {
		activeCalls.clear()
		val tempFile = File(tempPath)
		if (tempFile.exists()) {
			tempFile.delete()
		}
		retryCount = 0
		completed = false
		cancelled = false
		rangeSupported = false
		finishedThreads = 0
		bytesDownloaded = 0
		// Everything after this is asynchronous; the reset above must come first, because the
		// callbacks read these fields.
		requestContentLength()
	}

	// Fetches the total length first; ResponseCallback then splits it into ranged requests
	private fun requestContentLength() {
		val builder = Request.Builder()
		val url = updateEntity?.getCdnApkUrl(cdnIndex) ?: ""
		builder.url(url)
		val headRequest = builder.build()
		val headCall = HttpClientHolder.getClient().newCall(headRequest)
		headCall.enqueue(ResponseCallback(this))
	}

	@Throws(IOException::class)
	override fun onCancel(id: Long) {
		DelegatingLogger.v("MultiDownload", "OnCancel")
		cancelled = true
		// Cancels every call still in the map; segment loops that are already reading also stop
		// through the cancelled flag.
		for (key in activeCalls.keys) {
			val call = activeCalls[key]
			call?.cancel()
		}
	}

	/**
	 * Any call already stored for this request is cancelled before the new call replaces it in the
	 * map.
	 */
	internal fun enqueueSegment(request: Request, segment: Segment) {
		val existing = activeCalls[request]
		existing?.cancel()
		val call = HttpClientHolder.getClient().newCall(request)
		activeCalls[request] = call
		call!!.enqueue(SegmentDownloadCallback(this, segment))
	}

	fun reportError(error: Exception) {
		var code = 500
		// SocketException is a subclass of IOException, so it must be tested first to get 506;
		// other I/O errors give 504 and everything else 500.
		if (error is SocketException) {
			code = 506
		} else if (error is IOException) {
			code = 504
		}
		ResultReporter.reportDownloadError(code)
	}

	/**
	 * Each segment that finishes without a cancel calls this exactly once; with threadNum 2 the
	 * first call returns false and the second true. Synchronized so two segments finishing
	 * together cannot lose an increment.
	 */
	@Synchronized
	private fun isAllThreadsDone(): Boolean {
		finishedThreads++
		return finishedThreads == threadNum
	}

	/**
	 * Reports the completed download with state 1 and the total size; any exception, such as a
	 * null entity or DNS result, is logged and swallowed so statistics cannot fail the download.
	 */
	private fun reportSuccess(downloadTime: Long, response: Response) {
		try {
			val hiidoMetrics = StatisContent()
			val host = response.request().url().host()
			hiidoMetrics.put(StatReporter.instance.getDownloadConsumeKey(), downloadTime)
			hiidoMetrics.put(StatReporter.instance.getServerIpKey(), HttpDnsService.getService().getIpsByHost(response.request().url().host()).mIps.joinToString(","))
			hiidoMetrics.put(StatReporter.instance.getRuleIdKey(), updateEntity!!.ruleId)
			hiidoMetrics.put(StatReporter.instance.getTargetVerKey(), updateEntity!!.getVer())
			hiidoMetrics.put(StatReporter.instance.getUpgradeTypeKey(), updateEntity!!.upgradetype)
			hiidoMetrics.put(StatReporter.instance.getStateKey(), 1)
			hiidoMetrics.put(StatReporter.instance.getStageKey(), ProgressLevels.instance.getLevelMid())
			hiidoMetrics.put(StatReporter.instance.getUrlKey(), response.request().url().toString())
			hiidoMetrics.put(StatReporter.instance.getRspCodeKey(), response.code())
			hiidoMetrics.put(StatReporter.instance.getPkgCapacityKey(), contentLength!!)
			StatReporter.instance.reportStat(hiidoMetrics)
		} catch (e: Exception) {
			DelegatingLogger.e("DefaultNetworkService", e)
		}

	}

	/**
	 * Same statistics as reportSuccess but with state 0 and a reason, and the URL taken from the
	 * current CDN index rather than a response.
	 */
	internal fun reportEvent(reason: String) {
		try {
			val hiidoMetrics = StatisContent()
			val url = URL(updateEntity!!.getCdnApkUrl(cdnIndex))
			hiidoMetrics.put(StatReporter.instance.getServerIpKey(), HttpDnsService.getService().getIpsByHost(url.host).mIps.joinToString(","))
			hiidoMetrics.put(StatReporter.instance.getRuleIdKey(), updateEntity!!.ruleId)
			hiidoMetrics.put(StatReporter.instance.getTargetVerKey(), updateEntity!!.getVer())
			hiidoMetrics.put(StatReporter.instance.getUpgradeTypeKey(), updateEntity!!.upgradetype)
			hiidoMetrics.put(StatReporter.instance.getStateKey(), 0)
			hiidoMetrics.put(StatReporter.instance.getStageKey(), ProgressLevels.instance.getLevelMid())
			hiidoMetrics.put(StatReporter.instance.getUrlKey(), updateEntity!!.getCdnApkUrl(cdnIndex))
			hiidoMetrics.put(StatReporter.instance.getReasonKey(), reason)
			StatReporter.instance.reportStat(hiidoMetrics)
		} catch (e: Exception) {
			DelegatingLogger.e("MultiDownload", e)
		}

	}

	/**
	 * While retries remain, the whole download restarts. cdnIndex advances and wraps to 0 past the
	 * end of the CDN list before start() builds the restart's first request, so the retry goes to
	 * the next CDN.
	 */
	fun onRequestFailed(updateEntity: UpdateEntity, e: Exception) {
		if (retryCount < maxRetries) {
			// start() resets the retry counter, so it is carried over the restart
			val retries = retryCount
			cdnIndex++
			if (cdnIndex >= if (updateEntity.getCdnList() == null) 0 else updateEntity.getCdnList()!!.size) {
				cdnIndex = 0
			}
			start()
			retryCount = retries + 1
		} else {
			// No retries left: the error code is reported and the exception is posted as msgFail.
			reportError(e)
			val msg = Message.obtain()
			msg.what = msgFail
			msg.obj = e
			handler.sendMessage(msg)

		}
	}

	/**
	 * HTTP Range bounds are inclusive, so bytes=0-332 asks for 333 bytes.
	 */
	fun buildRangeRequest(start: Long, end: Long): Request {
		val builder = Request.Builder()
		builder.url(updateEntity?.getCdnApkUrl(cdnIndex) ?: "")
		builder.header("Range", "bytes=" + start + "-" + end)
		return builder.build()
	}


	override fun enqueue(request: Request, updateEntity: UpdateEntity) {

	}

	internal fun downloadSegment(response: Response, segment: Segment) {
		// A non-2xx segment posts msgFail and returns without counting as finished, so msgAllDone
		// is never posted for this run.
		if (response.code() !in 200..299) {
			DelegatingLogger.i("MultiDownload", segment.index.toString() + " status code = " + response.code())
			val msg = Message.obtain()
			msg.what = msgFail
			msg.obj = ServerError("request fail,code = " + response.code())
			handler.sendMessage(msg)
			return
		}
		val startMsg = Message.obtain()
		startMsg.what = msgStart
		handler.sendMessage(startMsg)
		var stream: InputStream? = null
		val buffer = ByteArray(bufferSize)
		// Every segment opens the same temp file; "rw" creates it when missing, and the seek keeps
		// each range at its own offset.
		val output = RandomAccessFile(segment.path, "rw")
		DelegatingLogger.i("MultiDownload", segment.index.toString() + " seek " + segment.start)
		output.seek(segment.start)
		try {
			var read: Int
			stream = response.body()!!.byteStream()
			var totalWritten: Long = 0
			// Set only when the loop stops because of a cancel
			var aborted = false
			// Copies until the body ends; the byte count is not checked against segment.end.
			while (true) {
				read = stream.read(buffer)
				if (read == -1) {
					break
				}
				output.write(buffer, 0, read)
				totalWritten += read.toLong()
				// Checked after the write, so the chunk just read is in the file before the loop
				// stops.
				if (cancelled) {
					aborted = true
					DelegatingLogger.i("MultiDownload", segment.index.toString() + " Download cancel.")
					break
				}
				// Each progress message carries the byte count of this chunk only, not a running
				// total.
				val msg = Message.obtain()
				msg.what = msgProgress
				msg.obj = read
				handler.sendMessage(msg)
			}
			if (aborted) {
				DelegatingLogger.i("MultiDownload", segment.index.toString() + " progress=" + totalWritten + ", total=" + (segment.end - segment.start) + " so fail")
				val sendMsg = Message.obtain()
				sendMsg.what = msgFail
				sendMsg.obj = ServerError("download fail,code = " + response.code())
				handler.sendMessage(sendMsg)
			} else {
				val elapsed = System.currentTimeMillis() - startTime
				DelegatingLogger.d("MultiDownload", segment.index.toString() + " success use time " + elapsed)
				// Only the segment that brings the counter to threadNum posts msgAllDone, and its
				// response is used for the success report.
				if (isAllThreadsDone()) {
					val finishMsg = Message.obtain()
					finishMsg.what = msgAllDone
					handler.sendMessage(finishMsg)
					val totalElapsed = System.currentTimeMillis() - startTime
					DelegatingLogger.e("MultiDownload", "all success use time $totalElapsed")
					reportSuccess(totalElapsed, response)
				}
			}
		} catch (e: IOException) {
			DelegatingLogger.i("MultiDownload", segment.index.toString() + " e.message = " + e.message)
			val msg = Message.obtain()
			msg.what = msgFail
			msg.obj = e
			handler.sendMessage(msg)
		} finally {
			// The stream and body are closed only if the body was opened; the file is closed on
			// every path, including an I/O error.
			if (stream != null) {
				try {
					stream.close()
					response.body()?.close()
				} catch (e: IOException) {
					DelegatingLogger.e("MultiDownload", segment.index.toString() + " DownloadContinueNetwork steam close error", e)
				}
			}
			output.close()
		}
	}

	private fun tempPathFor(path: String): String {
		return path + tempSuffix
	}

	private fun configPathFor(path: String): String {
		return path + configSuffix
	}
}
