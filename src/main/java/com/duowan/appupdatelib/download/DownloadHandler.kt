/*
 * Runs on the given looper and turns the download task's message ids into listener callbacks and
 * task state changes. Progress messages add each chunk's byte count to the task's running total.
 * The done message renames the temporary file to the apk path and checks its size against
 * contentLength. The first failure message reports the error and sets rangeSupported, so later
 * failures return early. The start message records the start time once.
 */
package com.duowan.appupdatelib.download

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.duowan.appupdatelib.exception.ServerError
import com.duowan.appupdatelib.logger.DelegatingLogger
import java.io.File

internal class DownloadHandler(private val task: MultiDownloadTask, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val msgId = msg?.what ?: return
        // Branches compare against the task's message id fields, so the first match wins and an
        // unknown id is ignored.
        when (msgId) {
            task.msgAllDone -> {
                val tFile = File(task.tempPath)
                val tFileSize = tFile.length()
                val renameOk = tFile.renameTo(File(task.apkPath))
                val totalSpend = System.currentTimeMillis() - task.startTime
                DelegatingLogger.e("MultiDownload", "file length $tFileSize,rename $renameOk,success use time $totalSpend")
                // Success needs both the rename and a size equal to contentLength. The right size
                // with a failed rename is reported as a rename failure, and any size mismatch as a
                // download failure.
                if (renameOk && tFileSize == task.contentLength) {
                    task.listener?.onCompleted(File(task.apkPath))
                } else if (tFileSize == task.contentLength) {
                    task.listener?.onError2(ServerError("rename fail"))
                } else {
                    task.listener?.onError2(ServerError("download fail"))
                }
            }
            task.msgFail -> {
                if (task.rangeSupported) {
                    return
                }
                // onCancel receives the bytes counted before the failure, ahead of the error
                // callback.
                task.onCancel(task.bytesDownloaded)
                task.rangeSupported = true
                val e = msg.obj as Exception
                // Assumes msg.obj is an Exception; a null message is reported as the exception's
                // string form.
                task.reportEvent(e.message ?: e.toString())
                val totalSpend = System.currentTimeMillis() - task.startTime
                DelegatingLogger.v("MultiDownload", "fail, use time $totalSpend")
                task.listener?.onError2(e)
            }
            task.msgProgress -> {
                // msg.obj holds one chunk's size, not a total; chunks of 4096 and 1024 raise
                // bytesDownloaded by 5120, and a null contentLength throws here.
                val nBytesDownloaded = msg.obj as Int
                task.bytesDownloaded += nBytesDownloaded
                task.listener?.onProgress(task.bytesDownloaded, task.contentLength!!)
            }
            task.msgStart -> {
                // completed is set by the first start message, so repeats do not reset startTime
                // or call onStart again.
                if (task.completed) {
                    return
                }
                task.startTime = System.currentTimeMillis()
                task.completed = true
                task.listener?.onStart()
            }
        }
    }
}
