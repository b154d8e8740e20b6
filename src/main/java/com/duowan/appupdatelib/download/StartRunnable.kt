/*
 * Tells the task's listener that the download has started, if a listener is set.
 */
package com.duowan.appupdatelib.download

internal class StartRunnable(
    private val owner: CommonDownloadTask
) : Runnable {
    override fun run() {
        owner.getListener()?.onStart()
    }
}
