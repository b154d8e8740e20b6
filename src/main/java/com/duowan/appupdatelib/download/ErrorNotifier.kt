/*
 * Runnable passing the stored exception to onError2 of the service's callback, if any.
 */
package com.duowan.appupdatelib.download

internal class ErrorNotifier(private val service: AutoDownloadTask, private val error: Exception):
        Runnable {

    override fun run() {
        service.downloadCallback?.onError2(error)
    }
}
