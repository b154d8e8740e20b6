/*
 * Decides off the main thread how an update is obtained, by comparing the MD5 of files on disk
 * with the hashes in the update entity. If the target file already matches, it posts
 * ValidFileReadyRunnable. Otherwise, when a source path is given and that file matches
 * sourceVerMd5, it posts SetUpgradeTypeRunnable and checks the diff patch file; if that also
 * matches, it posts MergeDiffRunnable. Every other outcome ends with DeleteAndDownloadRunnable for
 * a full download. All follow-up work goes to the helper's main-thread handler, so posted
 * runnables execute in posting order.
 */
package com.duowan.appupdatelib

import android.text.TextUtils
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.FileUtils
import com.duowan.appupdatelib.utils.Md5Utils
import com.duowan.appupdatelib.utils.ResultReporter
import java.io.File
import java.io.IOException

/**
 * just for update version
 *
 */
class DownloadTask internal constructor(
        helper: UpdateHelper,
        apkFile: File,
        entity: UpdateEntity,
        callback: UpdateContext.DoneCallback?,
        sourceApkPath: String,
        forceCheck: Boolean) : Runnable {
    /**
     * Supplies the handler, package name, listeners and settings that the posted runnables use.
     */
    internal val helper: UpdateHelper
    internal val callback: UpdateContext.DoneCallback?
    internal val apkFile: File
    internal val entity: UpdateEntity
    /**
     * Where the installed version's file is expected; an empty path skips the patch route.
     */
    internal val sourceApkPath: String
    /**
     * Carries the caller's isFrontNotice flag; DeleteAndDownloadRunnable then requires Wi-Fi
     * before downloading.
     */
    internal val forceCheck: Boolean

    init {
        this.helper = helper
        this.apkFile = apkFile
        this.callback = callback
        this.entity = entity
        this.sourceApkPath = sourceApkPath
        this.forceCheck = forceCheck
    }

    override fun run() {
        //check if the apk file is valid
        var isValid = false
        var md5 = ""
        if (null != apkFile && apkFile!!.exists()) {
            try {
                // A hashing failure is only logged, and the comparison below then decides validity
                // from md5 as it stands.
                md5 = Md5Utils.md5OfFile(apkFile)
            } catch (e: IOException) {
                DelegatingLogger.i("FileUtils", "GetFileMD5String error " + e.message)
            }

            // Case is ignored, so hex digests match whichever letter case each side uses.
            isValid = entity!!.getMd5().equals(md5, ignoreCase = true)
            DelegatingLogger.i("FileUtils", "UpdateService.isValidUpdateFile, update = $apkFile, md5 same = $isValid")
            if (!isValid) {
                DelegatingLogger.i("FileUtils", "UpdateService.isValidUpdateFile, file = "
                        + apkFile!!.path + ", length = "
                        + apkFile!!.length() + ", info.md5 = "
                        + entity!!.getMd5() + ", file md5 = " + md5)
                // md5 mismatch
                ResultReporter.reportDownloadError(505)
            }
        } else {
            DelegatingLogger.i("FileUtils", "apkFile=$apkFile not exists")
        }

        // A valid target file ends the task here; nothing is deleted or downloaded.
        if (isValid) {
            helper.getMainHandler().post(ValidFileReadyRunnable(this))
            return
        }

        // With an empty source path, control falls through to the full download at the end.
        if (!TextUtils.isEmpty(sourceApkPath)) { //There may be a difference patch
            //check if old version file is valid
            var validOldFile = false
            val sourceFile = File(sourceApkPath)
            if (!sourceFile.exists()) {
                DelegatingLogger.i("FileUtils", "sourceFile=$sourceFile not exists")
            } else {
                // Reset before hashing the source, so a failed hash does not reuse the target
                // file's digest.
                md5 = ""
                try {
                    md5 = Md5Utils.md5OfFile(sourceFile)
                } catch (e: IOException) {
                    DelegatingLogger.i("FileUtils", "GetFileMD5String error " + e.message)
                }

                //compare versions' md5
                validOldFile = entity!!.sourceVerMd5.equals(md5, ignoreCase = true)
                DelegatingLogger.i("FileUtils", "UpdateService.isValidUpdateFile, update = $sourceApkPath, md5 same = $validOldFile")

                if (!validOldFile) {
                    DelegatingLogger.i("FileUtils", "UpdateService.isValidUpdateFile, file = $sourceApkPath"
                            + ", length = " + sourceFile.length() + ", info.md5 = "
                            + entity!!.sourceVerMd5 + ", file md5 = " + md5)
                    ResultReporter.reportDownloadError(505)
                }
            }

            // Only a matching source file enables the patch route; a missing or mismatched one
            // leads to a full download.
            if (validOldFile) {
                //set upgradetype=1 when old version file exist
                helper.getMainHandler().post(SetUpgradeTypeRunnable(this))

                //check if diff file is valid
                var validDiffFile = false
                // The diff file is looked up in the same download location, by package name and
                // the entity's patch file name.
                val diffFile = FileUtils.getDownloadApkFile(helper.packageName, entity!!.getDiffPatchFileName())
                if (null != diffFile && diffFile!!.exists()) {
                    md5 = ""
                    try {
                        md5 = Md5Utils.md5OfFile(diffFile)
                    } catch (e: IOException) {
                        DelegatingLogger.i("FileUtils", "GetFileMD5String error " + e.message)
                    }

                    // A null diffPatchMd5 is replaced before equals is called, so a missing hash
                    // just compares unequal to a computed digest.
                    validDiffFile = (entity!!.diffPatchMd5 ?: "").equals(md5, ignoreCase = true)
                    DelegatingLogger.i("FileUtils", "UpdateService.isValidUpdateFile, update = $diffFile, md5 same = $validDiffFile")
                    if (!validDiffFile) {
                        DelegatingLogger.i("FileUtils", "UpdateService.isValidUpdateFile, file = "
                                + diffFile!!.path + ", length = "
                                + diffFile!!.length() + ", info.md5 = "
                                + entity!!.diffPatchMd5 + ", file md5 = " + md5)
                        ResultReporter.reportDownloadError(505)
                    }
                } else {
                    DelegatingLogger.i("FileUtils", "diffFile=$diffFile not exists")
                }
                if (validDiffFile) { //both valid --> do patch
                    helper.getMainHandler().post(MergeDiffRunnable(this, diffFile))
                    // Returning skips the full-download post at the end; SetUpgradeTypeRunnable is
                    // already queued ahead of the merge.
                    return
                } else {
                    //delete failure file
                    helper.getMainHandler().post(DeleteApkRunnable(this, diffFile))
                }
            }
        }
        //download file from remote
        helper.getMainHandler().post(DeleteAndDownloadRunnable(this))
    }
}
