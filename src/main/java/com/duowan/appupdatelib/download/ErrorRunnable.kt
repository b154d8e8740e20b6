/*
 * Passes the download error to the task's listener through onError2, if a listener is set.
 */
package com.duowan.appupdatelib.download

internal class ErrorRunnable(
    private val owner: CommonDownloadTask,
    private val error: Exception
) : Runnable {

    override fun run() {
        owner.getListener()?.onError2(error)
    }
}
