/*
 * Runs on the main thread after an MD5 match: it notifies the listener, then installs, reporting
 * an install error if that fails.
 */
package com.duowan.appupdatelib.utils

import com.duowan.appupdatelib.UpdateManager

internal class ValidatedInstallTask(private val task: Md5VerifyTask) : Runnable {
    override fun run() {
        task.listener?.onDone()
        if (!InstallUtils.installApk(UpdateManager.getContext(), task.file)) {
            ResultReporter.reportInstallError()
        }
    }
}
