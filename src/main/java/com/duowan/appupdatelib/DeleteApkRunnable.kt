/*
 * Posted when the diff file is missing or fails its MD5 check: sets the entity's upgrade type to 1
 * and deletes the given file, logging any failure.
 */
package com.duowan.appupdatelib

import com.duowan.appupdatelib.logger.DelegatingLogger
import java.io.File

internal class DeleteApkRunnable(
    private val task: DownloadTask,
    private val file: File
) : Runnable {

    override fun run() {
        task.entity.upgradetype = 1
        try {
            file.delete()
        } catch (e: Exception) {
            DelegatingLogger.e("UpdateHelper", "Delete apk error.", e)
        }

    }

}
