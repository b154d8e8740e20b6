/*
 * Runs on the main thread after no valid cached file was found. It deletes the target file, then
 * starts a full download through the helper's download controller. It stops early if a forced
 * check finds no Wi-Fi, or if a download is already in progress.
 */
package com.duowan.appupdatelib

import com.duowan.appupdatelib.defaultimp.PatchUpdateListener
import com.duowan.appupdatelib.logger.DelegatingLogger

internal class DeleteAndDownloadRunnable(private val task: DownloadTask) : Runnable {
    override fun run() {

        DelegatingLogger.w("UpdateHelper", "downloadApk exists is not Valid delete!")
        // Deletion errors are only logged, so the download attempt still proceeds.
        try {
            task.apkFile.delete()
        } catch (e: Exception) {
            DelegatingLogger.e("UpdateHelper", "Delete apk error.", e)
        }

        DelegatingLogger.i("UpdateHelper", "start download file path = " + task.apkFile.absolutePath)
        val helper = task.helper
        // When forceCheck is set and Wi-Fi is off, nothing is downloaded, but the file deleted
        // above stays gone.
        if (task.forceCheck) {
            if (!helper.isWifiConnected(helper.appContext)) {
                return
            }
        }
        if (!task.helper.handleDownloading()) {
            val updater = UpdateHelper.getDownloadCallback(task.helper)
            updater?.start(task.entity, PatchUpdateListener(task.helper.appContext, task.entity, task.helper.getDownloadListener()))
        }
    }

}
