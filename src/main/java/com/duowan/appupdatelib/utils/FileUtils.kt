/*
 * Finds and creates storage for update files. refreshStorageState caches the mount state in two
 * flags that getCacheFile reads to choose between external storage and the app cache dir.
 * ensureUpdateDir then creates a named folder there, and the path helpers split a path so
 * getFileForPath can feed createFileOnSd.
 */
package com.duowan.appupdatelib.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.logger.DelegatingLogger
import java.io.File

object FileUtils {

    /**
     * Set only by refreshStorageState; until it runs, removable external storage is never chosen.
     */
    private var extWriteable = false
    private var extAvailable = false

    /**
     * 外置存储是否可移除
     *
     * @return true可移除；false不可移除
     */
    private val isExternalStorageRemovable: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Environment.isExternalStorageRemovable()
        } else true

    /**
     * 文件目录：externalStorage/uniqueName，外置存储不可用时为 cacheDir/uniqueName
     */
    fun getCacheFile(context: Context, uniqueName: String): File {
        DelegatingLogger.i("FileUtils", "extAvailable = $extAvailable,extWriteable = $extWriteable")
        val cachePath: String
        // The external root is used only if it is mounted, write permission is granted, and it was
        // either seen as available at the last refresh or is not removable; otherwise the app
        // cache dir is used.
        cachePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            && hasWritePermission(context)
            && (extAvailable || !isExternalStorageRemovable)
        ) {
            getExternalStorageRoot().path
        } else {
            context.cacheDir.path
        }
        DelegatingLogger.i("FileUtils", "getCacheDir:$cachePath")
        return File(cachePath + File.separator + uniqueName)
    }

    fun getDownloadApkFile(cacheDir: String, pApkFileName: String): File {
        DelegatingLogger.i("FileUtils", "getDownloadApk fileName:$pApkFileName")
        // An empty name falls back to a fixed default file name.
        val fileName = if (TextUtils.isEmpty(pApkFileName)) "default.apk" else pApkFileName
        return File(ensureUpdateDir(UpdateManager.getContext(), cacheDir), fileName)
    }

    /**
     * Returns the text after the last separator, or the whole string when there is none; for
     * example, "a/b.apk" gives "b.apk".
     */
    fun getFileName(path: String?): String? {
        path?.let {
            return path.substring(path.lastIndexOf(File.separator) + 1)
        }
        return null
    }

    private fun ensureUpdateDir(context: Context, cacheDir: String): File? {
        var updateDir: File? = null
        try {
            updateDir = getCacheFile(context, cacheDir)
            // A failed mkdirs is only logged, and the same path is still returned.
            if (!updateDir.exists() && !updateDir.mkdirs()) {
                DelegatingLogger.e("FileUtils", "Can't create update dir ${updateDir.absolutePath}")
                return updateDir
            }
            DelegatingLogger.i("FileUtils", "ensureUpdateDir mUpdateDir : ${updateDir.absolutePath}")
        } catch (e: Exception) {
            DelegatingLogger.e("FileUtils", "Set update dir error", e)
        }
        return updateDir
    }

    private fun hasWritePermission(context: Context): Boolean {
        return (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * 获取外部存储的root目录
     */
    private fun getExternalStorageRoot(): File {
        val rootPath = Environment.getExternalStorageDirectory().path
        return File(rootPath)
    }

    /**
     * Mounted sets both flags true, read-only sets available but not writable, and any other or
     * null state sets both false.
     */
    @Synchronized
    fun refreshStorageState() {
        val sdState = Environment.getExternalStorageState()
        if (sdState != null) {
            when (sdState) {
                Environment.MEDIA_MOUNTED -> {
                    extWriteable = true
                    extAvailable = extWriteable
                    return
                }
                Environment.MEDIA_MOUNTED_READ_ONLY -> {
                    extAvailable = true
                    extWriteable = false
                    return
                }
            }
        }
        extWriteable = false
        extAvailable = extWriteable
    }

    /**
     * 获取上级目录,eg. imageName: "emoticon.1111/123456.png"
     * return : "emoticon.1111"
     *
     *
     * 如果只给定文件名 ，将获取不到父目录
     */
    fun getParentPath(path: String): String? {
        // Returns null for empty input or when no separator occurs; the platform separator is the
        // one searched for.
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var parentPath: String? = null
        val index = path.lastIndexOf(File.separatorChar)
        if (index != -1) {
            parentPath = path.substring(0, index)
        }
        return parentPath
    }

    @Throws(Exception::class)
    fun getFileForPath(path: String): File? {
        // A bare "x.apk" has no parent, so it lands in "defaultDir/x.apk"; getFileName never
        // returns null for a non-null path, so its default is not reached here.
        val cacheParentDir = getParentPath(path) ?: "defaultDir"
        val appFileName = getFileName(path) ?: "update.apk"
        return createFileOnSd(cacheParentDir, appFileName)
    }

    @Throws(Exception::class)
    fun createFileOnSd(filePath: String, fileName: String): File? {
        // ensureUpdateDir creates the folder under the cache root, while the file below is built
        // from filePath exactly as given.
        ensureUpdateDir(UpdateManager.getContext(), filePath)
        val path = filePath + File.separator + fileName
        val rf = File(path)
        rf.parentFile?.mkdirs()
        var saveFile: File? = rf
        // An existing file is reused as is; the result is null only when the file is absent and
        // creation fails, and a throwing createNewFile propagates.
        if (!rf.exists() && !rf.createNewFile()) {
            saveFile = null
        }
        DelegatingLogger.i("FileUtils", "createFileOnSD: success")
        return saveFile
    }
}
