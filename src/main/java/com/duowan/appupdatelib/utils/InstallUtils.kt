/*
 * Launches the system package installer for a downloaded APK. installUpdate hands the file to the
 * single-thread executor for an MD5 check, which then posts installation back to the main thread;
 * installFile skips the check. Both notify the listener before starting the installer and report
 * an install error when it cannot be started.
 */
package com.duowan.appupdatelib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.logger.DelegatingLogger
import java.io.File

object InstallUtils {

    /**
     * <br></br>说明: 获取安装的intent
     */
    fun createInstallIntent(context: Context, appFile: File): Intent? {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                i.setDataAndType(
                    FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".updateFileProvider",
                        appFile
                    ), "application/vnd.android.package-archive"
                )
            } else {
                i.setDataAndType(
                    Uri.fromFile(appFile),
                    "application/vnd.android.package-archive"
                )
            }
            return i
        } catch (t: Exception) {
            DelegatingLogger.i("InstallUtils", "获取安装的意图失败！ exception = " + t.message)
        }
        return null
    }

    /**
     * <br></br>说明: 使用系统意图安装apk
     */
    fun installApk(context: Context, appFile: File): Boolean {
        try {
            val intent = createInstallIntent(context, appFile)
            val pm = context.packageManager
            // A null intent throws here and is caught, so the result is false.
            val resolveInfos = pm.queryIntentActivities(intent!!, 0)
            if (resolveInfos.size > 0) {
                // From an Activity the installer is started for result with request code 999;
                // otherwise it relies on the NEW_TASK flag.
                if (context is Activity) {
                    context.startActivityForResult(intent, 999)
                } else {
                    context.startActivity(intent)
                }
                return true

            }
        } catch (t: Exception) {
            DelegatingLogger.i("InstallUtils", "使用系统的意图进行apk安装失败！exception = " + t.message)
        }
        return false
    }

    fun installUpdate(entity: UpdateEntity, file: File, listener: UpdateContext.DoneCallback? = null) {
        val handler = Handler(Looper.getMainLooper())
        AsyncExecutor.execute2(Md5VerifyTask(file, entity, handler, listener))
    }

    fun installFile(file: File, listener: UpdateContext.DoneCallback? = null) {
        listener?.onDone()
        if (!installApk(UpdateManager.getContext(), file)) {
            ResultReporter.reportInstallError()
        }
    }
}
