/*
 * OkHttp callback for one segment request. A failure is posted to the task's handler as a fail
 * message carrying the IOException, and a response goes to the task to read that segment.
 */
package com.duowan.appupdatelib.download

import android.os.Message
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * 分段下载
 */
class SegmentDownloadCallback(private val task: MultiDownloadTask,
                        private val request: MultiDownloadTask.Segment) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        val message = Message.obtain()
        message.what = task.msgFail
        message.obj = e
        task.handler.sendMessage(message)
    }

    override fun onResponse(call: Call, response: Response) {
        task.downloadSegment(response, request)
    }
}
