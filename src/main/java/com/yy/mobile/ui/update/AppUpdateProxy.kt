/*
 * Connects the app to the UpdateManager library. init sets the app-wide settings once: app id,
 * source version, device id, channel, cache dir and download flags. It then reports an install
 * failure if a downloaded update did not install. checkForUpdate builds a config for each call,
 * with a dialog that follows the caller's lifecycle, and runs the check in a coroutine.
 * mCheckUpdateBusiness holds the day-based filter that init installs.
 */
package com.yy.mobile.ui.update

import android.app.Activity
import android.content.Context

import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.utils.ResultReporter
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.GarvaToApp
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.AppMetaDataUtil
import com.yy.mobile.util.VersionUtil
import com.yy.mobile.util.log.MLog
import com.garvato.business.Env

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppUpdateProxy {

    private const val TAG = "AppUpdateProxy"
    private const val APP_CACHE_DIR = "zhuiyin/update"
    private const val APP_ID = "your-update-app-id"
    private const val SNAPSHOT_EXT = "-snapshot"

    /**
     * Stored in AppUpdatePref.lastReportInstallFailedStatus; a report is sent only while it holds
     * INSTALL_DOWNLOAD, and switching to INSTALL_FAILED stops a repeat report on the next init.
     */
    const val INSTALL_DOWNLOAD = 1
    const val INSTALL_FAILED = 2

    /**
     * 自动更新过滤数据，时间控制等
     */
    var mCheckUpdateBusiness: ICheckUpdateBusiness? = null

    /**
     * 记录本地状态，上报安装失败错误码
     */
    private fun reportInstallFailed(sourceVersion: String) {
        val status = AppUpdatePref.instance().lastReportInstallFailedStatus
        // Reports only when the running version differs from the library's recorded target; e.g.
        // source 1.2.0, target 1.3.0, status 1 reports and sets status 2, while source 1.3.0 equal
        // to the target reports nothing.
        if (sourceVersion.isNotEmpty()
            && UpdatePref.getInstance().targetVer.isNotEmpty()
            && sourceVersion != UpdatePref.getInstance().targetVer && status == INSTALL_DOWNLOAD
        ) {
            ResultReporter.reportInstallError()
            AppUpdatePref.instance().lastReportInstallFailedStatus = INSTALL_FAILED
            MLog.info(TAG, "reportInstallFailed")
        }
    }

    /**
     * 检测更新
     *
     * @param context 上下文
     * @param manual  是否为手动检测
     */
    fun checkForUpdate(context: Context, manual: Boolean) {
        // Stops before creating a dialog for an activity that is already destroyed.
        if (context is Activity && AppHelperUtils.isActivityDestroyed(context)) {
            return
        }
        MLog.info(TAG, "checkForUpdate")
        // The dialog observes the context's lifecycle so it can react to that screen's state.
        val updateDialog = AppUpdateDialogImpl(context).apply {
            LifecycleUtils.addObserver(context, this)
        }

        // Launched in GlobalScope with no dispatcher, so it runs on Dispatchers.Default and is not
        // cancelled with the caller; any exception is caught and logged.
        GlobalScope.launch {
            try {
                // manual selects checkUpdateManually; otherwise checkUpdate runs.
                UpdateManager
                    .newConfig(context)
                    .setDir(APP_CACHE_DIR)
                    .setDownloaderListener(
                        AppUpdateDownloadListener(
                            GarvaToApp.getContext(),
                        )
                    )
                    .setUpdateDialog(updateDialog)
                    .build()
                    .run { if (manual) checkUpdateManually() else checkUpdate() }
            } catch (e: Exception) {
                MLog.error(TAG, "checkForUpdate failed", e)
            }
        }
    }

    fun init(context: Context) {
        // Each init call replaces the filter with a new day-based one.
        mCheckUpdateBusiness = DayCheckUpdateBusiness()
        var sourceVersion: String = VersionUtil.getLocalVer(context).originalVersion
        // Debug builds lowercase the version and drop "-snapshot"; e.g. "2.1.0-SNAPSHOT" becomes
        // "2.1.0".
        if (BasicConfig.getInstance().isDebuggable) {
            sourceVersion = sourceVersion.lowercase().replace(SNAPSHOT_EXT, "")
        }
        val updateManager = UpdateManager
        updateManager.setAppId(APP_ID)
        updateManager.setSourceVersion(sourceVersion)
        val hdid: String = HiidoSDK.instance().getHdid(context)
        updateManager.setHdid(hdid)
        updateManager.setAutoDownload(true)
        updateManager.setDir(APP_CACHE_DIR)
        updateManager.setDebug(Env.getInstance().isUriTest)
        updateManager.setForceUpdate(false)
        updateManager.setAutoDownload(true)
        val ch: String? = AppMetaDataUtil.getChannelID(context)
        // Channel is set only when the app meta-data supplies one.
        if (ch != null) updateManager.setChannel(ch)
        updateManager.setLogger(AppUpdateLog())
        updateManager.setEnableDelta(true)
        // Called after all setters so the library starts with the values above.
        updateManager.initialize(context)
        // Uses the same normalized sourceVersion that was given to the library, so it compares
        // against the target version consistently.
        reportInstallFailed(sourceVersion)
    }
}
