/*
 * Runnable forwarding progress to onProgress. It reads the shared downloaded counter when run
 * executes, not when it is created.
 */
package com.duowan.appupdatelib.download

import kotlin.jvm.internal.Ref

internal class ProgressReporter(private val service: AutoDownloadTask,
                                private val downloaded: Ref.LongRef,
                                private val total: Long):
        Runnable {

    override fun run() {
        service.downloadCallback?.onProgress(downloaded.element, total)
    }
}
