/*
 * Sends progress to the task's listener, reading the shared downloaded counter when it runs, not
 * when it is built.
 */
package com.duowan.appupdatelib.download

import kotlin.jvm.internal.Ref

internal class ProgressUpdateRunnable(
    private val owner: CommonDownloadTask,
    private val downloaded: Ref.LongRef,
    private val total: Long
) : Runnable {

    override fun run() {
        owner.getListener()?.onProgress(downloaded.element, total)
    }
}
