/*
 * Runnable passing a File built from the service's filePath to onCompleted, if a callback exists.
 */
package com.duowan.appupdatelib.download

import java.io.File

internal class FileReadyNotifier(private val service: AutoDownloadTask) :
        Runnable {

    override fun run() {
        service.downloadCallback?.onCompleted(File(service.filePath))
    }
}
