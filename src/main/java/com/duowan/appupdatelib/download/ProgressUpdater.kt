/*
 * Runnable that calls onProgress with the counter's current element and the fixed total, when a
 * callback exists.
 */
package com.duowan.appupdatelib.download

import kotlin.jvm.internal.Ref

internal class ProgressUpdater(private val service: AutoDownloadTask,
                               private val downloaded: Ref.LongRef,
                               private val total: Long):
        Runnable {

    override fun run() {
        service.downloadCallback?.onProgress(downloaded.element, total)
    }
}
