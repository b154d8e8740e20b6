/*
 * Turns the update library's download callbacks into notification updates and, on completion, an
 * install. onStart posts a 0% message, and onProgress updates the notification only when the whole
 * percentage changes. onCompleted cancels the notification, records the install status and
 * installs; onError shows a network toast.
 */
package com.yy.mobile.ui.update

import android.content.Context
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.DownloadListener
import com.duowan.appupdatelib.utils.InstallUtils
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog
import java.io.File

class AppUpdateDownloadListener(context : Context) : DownloadListener {
    private var appUpdateNotify: AppUpdateNotify? = null
    private var lastProgress = 0
    private var TAG = "AppUpdateDownloadListener"

    init {
        appUpdateNotify = AppUpdateNotify(context)
    }

    override fun onCompleted(file: File, updateInfo: UpdateEntity) {
        MLog.info(TAG, "onCompleted")
        appUpdateNotify?.cancel()
        // Recorded before installing, so a start still on the old version reports the failed install.
        AppUpdatePref.instance().lastReportInstallFailedStatus = AppUpdateProxy.INSTALL_DOWNLOAD
        InstallUtils.installUpdate(updateInfo, file)
    }

    override fun onError(t: Throwable) {
        MLog.error(TAG, "onError:%s", t.message)
        SingleToastUtil.showToast(GarvaToApp.gContext.getString(R.string.str_network_not_capable))
    }

    override fun onProgress(progress: Long, total: Long) {
        // Example: 512 of 1024 bytes gives 50. With a total of 0, progress above 0 gives Infinity,
        // which toInt turns into Int.MAX_VALUE and the clamp brings to 100; 0/0 gives NaN, which
        // becomes 0.
        var percent = (progress.toDouble() * 100 / total).toInt()
        percent = if(percent > 100) 100 else percent
        // lastProgress starts at 0, so a first 0% callback adds nothing to the 0% that onStart
        // already shows.
        if(percent != lastProgress) {
            lastProgress = percent
            appUpdateNotify?.notifyProgress(percent, progress, total)
        }
    }

    override fun onStart() {
        MLog.info(TAG, "onStart")
        val msg = GarvaToApp.getContext().getString(R.string.download_start)
        appUpdateNotify?.notifyMsg(msg, "0%")
    }
}
