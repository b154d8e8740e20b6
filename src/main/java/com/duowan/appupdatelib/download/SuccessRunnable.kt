/*
 * Gives the task's listener the finished file, built from the task's file path when it runs.
 */
package com.duowan.appupdatelib.download

import java.io.File

internal class SuccessRunnable(
    private val owner: CommonDownloadTask
) : Runnable {

    override fun run() {
        owner.getListener()?.onCompleted(File(owner.getFilePath()))
    }
}
