/*
 * Runs on the main thread once the target file's MD5 matches. It installs the file with the task's
 * callback when the helper's isEnabled flag is set; otherwise it asks the dialog handler to show
 * that the file already exists.
 */
package com.duowan.appupdatelib

import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.InstallUtils

internal class ValidFileReadyRunnable(private val task: DownloadTask) : Runnable {

    override fun run() {

        DelegatingLogger.i("UpdateHelper", "downloadApk exists isValid post ready return")
        if (task.helper.isEnabled) {
            InstallUtils.installFile(task.apkFile, task.callback)
        } else {
            task.helper.getDialogHandler()?.fileExsitsPrompt(task.entity, task.apkFile, false)
        }
    }

}
