/*
 * Handles the response to the first request of a download run and turns its content length into
 * ranged segment requests. A transport failure, a non-2xx status or a length that is not positive
 * all go to onRequestFailed, so a retry on the next CDN is possible. Otherwise the response is
 * closed, and the length is stored on the task and split evenly, with the last segment taking the
 * remainder.
 */
package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.exception.ServerError
import com.duowan.appupdatelib.logger.DelegatingLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ResponseCallback(val mDownloadTask: MultiDownloadTask) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        DelegatingLogger.v("MultiDownload", "request fail")
        mDownloadTask.onRequestFailed(mDownloadTask.updateEntity!!, e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code() !in 200..299) {
            DelegatingLogger.i("MultiDownload", "request fail status code = " + response.code())
            val code = response.code()
            response.close()
            mDownloadTask.onRequestFailed(mDownloadTask.updateEntity!!, ServerError("request fail,stauscode = " + code))
            return
        }
        // OkHttp reports -1 when the length is unknown, so that case fails the check below.
        mDownloadTask.contentLength = response.body()!!.contentLength()
        response.close()
        if (mDownloadTask.contentLength == null || mDownloadTask.contentLength!!.toLong() <= 0) {
            DelegatingLogger.i("MultiDownload", "Download content length " + mDownloadTask.contentLength)
            mDownloadTask.onRequestFailed(mDownloadTask.updateEntity!!, ServerError("request fail,contentlength = " + mDownloadTask.contentLength + " "))
            return
        }
        // Integer division, e.g. 1000 bytes over 3 threads gives per 333 and segments 0-332,
        // 333-665, then 666-1000 for the last.
        val per = mDownloadTask.contentLength!!.toLong() / mDownloadTask.threadNum
        DelegatingLogger.i("MultiDownload", "Download content length " + mDownloadTask.contentLength + ", per=" + per)
        var i = 1
        val max = mDownloadTask.threadNum
        while (i <= max) {
            val segment = MultiDownloadTask.Segment()
            segment.index = i
            // All segments share the task's temp file and differ only in their start offsets.
            segment.path = mDownloadTask.tempPath

            if (i < mDownloadTask.threadNum) {
                val start = (i - 1).toLong() * per
                val end = i * per - 1
                DelegatingLogger.i("MultiDownload", "$i start = $start end = $end")
                segment.start = start
                segment.end = end
                mDownloadTask.enqueueSegment(mDownloadTask.buildRangeRequest(start, end), segment)
            } else {
                // The last segment runs up to the content length
                val start = (i - 1).toLong() * per
                val end = mDownloadTask.contentLength!!.toLong()
                DelegatingLogger.i("MultiDownload", "$i start = $start end = $end")
                segment.start = start
                segment.end = end
                mDownloadTask.enqueueSegment(mDownloadTask.buildRangeRequest(start, end), segment)
            }
            if (i == max)
                break
            ++i
        }
    }
}
