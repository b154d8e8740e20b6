/*
 * Runs on the executor thread: it hashes the downloaded file, compares the hash case-insensitively
 * with the expected MD5, and on a match posts ValidatedInstallTask to the handler, which reads
 * this task's file and listener.
 */
package com.duowan.appupdatelib.utils

import android.os.Handler
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.logger.DelegatingLogger
import java.io.File
import java.io.IOException

internal class Md5VerifyTask(
    val file: File,
    val entity: UpdateEntity,
    val handler: Handler,
    val listener: UpdateContext.DoneCallback?
) : Runnable {

    override fun run() {
        var md5 = ""
        try {
            // A read failure is only logged, and the hash stays empty.
            md5 = Md5Utils.md5OfFile(file) ?: ""
        } catch (ignore: IOException) {
            DelegatingLogger.i("FileUtils", "GetFileMD5String error " + ignore.message)
        }
        val md5Same = entity.getMd5().equals(md5, ignoreCase = true)
        DelegatingLogger.i("FileUtils", "UpdateService.isValidUpdateFile, update = $file, md5 same = $md5Same")
        // A mismatch reports download error 505 and installs nothing; the listener is not called.
        if (!md5Same) {
            DelegatingLogger.i("FileUtils",
                "UpdateService.isValidUpdateFile, file = ${file.path}, length = ${file.length()}, info.md5 = ${entity.getMd5()}, file md5 = $md5"
            )
            ResultReporter.reportDownloadError(505)
        }
        if (md5Same) {
            handler.post(ValidatedInstallTask(this))
        }
    }
}
