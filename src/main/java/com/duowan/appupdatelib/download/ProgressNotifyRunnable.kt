/*
 * Sends progress to the task's listener, reading the shared downloaded counter when it runs, so a
 * queued post shows the latest count.
 */
package com.duowan.appupdatelib.download

import kotlin.jvm.internal.Ref

internal class ProgressNotifyRunnable(
    private val owner: CommonDownloadTask,
    private val downloaded: Ref.LongRef,
    private val total: Long
) : Runnable {

    override fun run() {
        owner.getListener()?.onProgress(downloaded.element, total)
    }
}
