/*
 * Drives an update check and download. checkUpdate builds a request from the configured fields and
 * hands it to the checker with this object as the UpdateContext; handleUpdate and attach are the
 * overrides that react to a result. handleUpdate saves the entity, then either shows a dialog or
 * starts a silent download. downloadApk resets the upgrade type to full and runs a DownloadTask
 * off the main thread. isDownloading and manualType are shared across these calls: checkUpdate
 * sets the flag, the two overrides clear it, and manualType decides which dialogs appear.
 */
package com.duowan.appupdatelib

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.config.UpdateConfigBuilder
import com.duowan.appupdatelib.defaultimp.DefaultChecker
import com.duowan.appupdatelib.defaultimp.DefaultUpdater
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.http.dns.DnsManager
import com.duowan.appupdatelib.listener.DownloadController
import com.duowan.appupdatelib.listener.DownloadListener
import com.duowan.appupdatelib.listener.NetworkService
import com.duowan.appupdatelib.listener.RequestExecutor
import com.duowan.appupdatelib.listener.StateCallback
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.listener.UpdateDialogView
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.ApiUrls
import com.duowan.appupdatelib.utils.AsyncExecutor
import com.duowan.appupdatelib.utils.FileUtils
import com.duowan.appupdatelib.utils.UpdateJsonParser
import com.duowan.appupdatelib.utils.UpdatePref
import java.lang.ref.WeakReference

/**
 * just for version update.
 */
class UpdateHelper(builder: UpdateConfigBuilder) : UpdateContext {

    private var appId: String = ""
    private var sourceVersion: String = ""
    private var hdid: String = ""
    private var yyno: String? = ""
    var channel: String? = ""
    var ispType: String? = ""
    private var netType: String? = ""
    var osVersion: String? = ""
    private var appKey: String? = "YOUR_APP_KEY"
    private var uid: String? = ""
    var country: String? = ""
    var packageName = ""
    /**
     * 0 means an automatic check and anything else a manual one; only 1 also shows the no-update
     * and already-downloading dialogs.
     */
    private var manualType: Int = 0
    /**
     * Set by checkUpdate before the request is sent and cleared by attach and handleUpdate; while
     * it is set, handleDownloading blocks new checks and downloads.
     */
    var isDownloading = false

    /**
     * Read by ValidFileReadyRunnable on the main thread: true installs a ready file directly,
     * false shows a file-exists prompt. It comes from the builder's isEnableDelta.
     */
    @Volatile var isEnabled = true
    var appContext: Context
    private var mainHandler: Handler
    /**
     * Held weakly so the helper does not keep the caller's context alive; getContext can therefore
     * return null.
     */
    private var contextRef: WeakReference<Context?>?
    private var downloaderListener: DownloadListener
    private var notifier: NetworkService? = null
    private var updateDialog: UpdateDialogView? = null
    private var checker: RequestExecutor? = null
    private var updater: DownloadController? = null
    private var forceUpdate: Boolean = false
    private var logger: StateCallback? = null
    override fun getContext(): Context? {
        return contextRef?.get()
    }

    init {
        mainHandler = Handler(Looper.getMainLooper())
        contextRef = WeakReference(builder.getContext())
        appContext = UpdateManager.getContext()
        appId = builder.getAppId()
        sourceVersion = builder.getSourceVersion()
        hdid = builder.getHdid()
        yyno = builder.getApkName()
        channel = builder.getChannel()
        ispType = builder.getAppName()
        netType = builder.getUpdateUrl()
        osVersion = builder.getApiUrl()
        uid = builder.getDeviceName()
        packageName = builder.getDir()
        var travelContext = builder.getContext()
        // If the configured directory is empty, the context's package name is used instead; with a
        // null context as well, packageName stays as configured.
        if (TextUtils.isEmpty(builder.getDir()) && travelContext != null) {
            packageName = travelContext.packageName
        }

        downloaderListener = builder.getDownloaderListener()
        notifier = builder.getNotifier()
        updateDialog = builder.getUpdateDialog()
        // The checker and updater are always the default ones; the builder does not supply them.
        updater = DefaultUpdater()
        checker = DefaultChecker()
        country = builder.getRegion()
        forceUpdate = builder.isForceUpdate()
        logger = builder.getLogger()
        isEnabled = builder.isEnableDelta()
        DnsManager.getInstance().init(appContext)
    }

    override fun dismiss() {
        logger?.onFinish()
    }

    /**
     * Stops the current download controller when the new entity is forced and the saved preference
     * is not already stopped.
     */
    private fun handleForceUpdate(updateEntity: UpdateEntity) {
        val updatePref = UpdatePref.getInstance()
        if (!updatePref.isStopped() && updateEntity.getIsForce()) {
            updater?.stop()
        }

    }

    override fun parseUpdate(json: String): UpdateEntity {
        // A null parse result becomes IllegalArgumentException, so callers never receive a null
        // entity.
        return UpdateJsonParser.parseUpdateEntity(json) ?: throw IllegalArgumentException("update json parse fail")
    }

    override fun attach(updateDialog: UpdateContext) {
        isDownloading = false
        if (manualType == 1) {
            this.updateDialog?.showNoUpdateDialog(updateDialog)
        }
    }

    override fun handleUpdate(updateEntity: UpdateEntity, updateHandler: UpdateContext) {
        isDownloading = false
        handleForceUpdate(updateEntity)
        val updatePref = UpdatePref.getInstance()
        updatePref.saveUpdateEntity(updateEntity)
        updateEntity.setNetworkService(notifier!!)
        if (manualType == 0) {
            if (updateEntity.getIsForce()) {
                updateDialog?.showForceDialog(updateEntity, updateHandler)

            } else {
                // Silent downloads pass the configured forceUpdate as isFrontNotice. For example,
                // with forceUpdate true, DeleteAndDownloadRunnable later returns without
                // downloading unless Wi-Fi is connected.
                if (updateEntity.isSilentDownload) {
                    startDownload(updateEntity, forceUpdate)
                } else {
                    updateDialog?.showAutoUpdateDialog(updateEntity, updateHandler)
                }
            }
        } else {
            updateDialog?.showManualUpdateDialog(updateEntity, updateHandler)
        }

    }

    override fun startDownload(updateEntity: UpdateEntity, isFrontNotice: Boolean, callback: UpdateContext.DoneCallback?) {
        downloadApk(updateEntity, isFrontNotice, callback)
    }

    override val service: NetworkService
        get() = notifier!!

    fun getMainHandler(): Handler {
        return mainHandler
    }

    fun getDownloadListener(): DownloadListener {
        return downloaderListener
    }

    fun getDialogHandler(): UpdateDialogView? {
        return updateDialog
    }

    /**
     * Returns true, showing the already-downloading dialog only for manualType 1, when
     * isDownloading is set or DownloadService.stopDownloadService returns true; callers stop when
     * it does.
     */
    fun handleDownloading(): Boolean {
        if (isDownloading || DownloadService.stopDownloadService()) {
            if (manualType == 1) {
                updateDialog?.showIsDownloading(this)

            }
            return true
        }
        return false
    }

    /**
     * A missing field is only logged and the check still goes ahead; onPrepare fires only when all
     * four fields are present.
     */
    fun validateParams() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(
                sourceVersion
            ) || TextUtils.isEmpty(hdid)
        ) {
            DelegatingLogger.e(TAG, "检查版本更新的请求参数不全")

        } else {
            logger?.onPrepare()
        }

    }

    fun checkUpdate(manualType: Int) {
        DelegatingLogger.i(TAG, "check")
        val url = ApiUrls.getCheckUrl(appId)
        val entity = RequestEntity()
        entity.appid = appId
        entity.sourceVersion = sourceVersion
        entity.hdid = hdid
        entity.yyno = yyno ?: ""
        entity.channel = channel ?: ""
        entity.ispType = ispType ?: ""
        entity.netType = netType ?: ""
        entity.osVersion = osVersion ?: ""
        entity.appKey = appKey ?: ""
        entity.manual = manualType
        entity.uid = uid ?: ""
        entity.country = country ?: ""
        // Stored before handleDownloading, so its dialog choice follows this call's manual type.
        this.manualType = manualType
        if (handleDownloading()) {
            return
        }
        validateParams()

        val updatePref = UpdatePref.getInstance()
        updatePref.savePackageName(packageName)
        // Set only after the in-progress check, so a blocked call leaves the flag unchanged.
        isDownloading = true
        checker?.request(url, entity, this)
    }

    fun isWifiConnected(context: Context): Boolean {

        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo

        // Only a connected network of Wi-Fi type counts; with no active network the result is
        // false.
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }


    private fun downloadApk(
        updateEntity: UpdateEntity,
        isFrontNotice: Boolean,
        callback: UpdateContext.DoneCallback?
    ) {
        // Source and target paths come from the same download location keyed by packageName; a
        // null file name is passed as empty.
        val sourceFilePath = FileUtils.getDownloadApkFile(
            packageName,
            updateEntity.getSourceApkFileName() ?: ""
        ).path
        val apkFile = FileUtils.getDownloadApkFile(packageName, updateEntity.getTargetApkFileName() ?: "")
        DelegatingLogger.i(TAG, "downloadApk exists download updateEntity = $updateEntity")
        // reset to full download
        updateEntity.upgradetype = 0
        // The stored preference is reset together with the entity; SetUpgradeTypeRunnable raises
        // both to 1 later if the patch route applies.
        UpdatePref.getInstance().setUpgradeType(0)
        // DownloadTask hashes files, so it runs on the executor rather than on the caller's
        // thread.
        AsyncExecutor.execute2(
            DownloadTask(
                this,
                apkFile,
                updateEntity,
                callback,
                sourceFilePath,
                isFrontNotice
            )
        )
    }

    companion object {
        private const val TAG = "UpdateHelper"

        /**
         * Gives runnables in this package access to the private updater.
         */
        fun getDownloadCallback(helper: UpdateHelper): DownloadController? {
            return helper.updater
        }

        /**
         * Used by MergeDiffRunnable to restart a download after a failed merge through the private
         * downloadApk.
         */
        fun startDownload(helper: UpdateHelper, updateEntity: UpdateEntity, isFrontNotice: Boolean, callback: UpdateContext.DoneCallback?) {
            helper.downloadApk(updateEntity, isFrontNotice, callback)
        }
    }
}
