/*
 * Runnable signalling the start of the download through onStart, if a callback exists.
 */
package com.duowan.appupdatelib.download

internal class ReadyNotifier(private val service: AutoDownloadTask) :
        Runnable {

    override fun run() {
        service.downloadCallback?.onStart()
    }
}
