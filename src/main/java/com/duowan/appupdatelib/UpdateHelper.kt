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
import com.duowan.appupdatelib.listener.DownloadListener2
import com.duowan.appupdatelib.listener.NetworkService
import com.duowan.appupdatelib.listener.RequestExecutor2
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
    private var manualType: Int = 0
    var isDownloading = false

    @Volatile var isEnabled = true
    var appContext: Context
    private var mainHandler: Handler
    private var contextRef: WeakReference<Context?>?
    private var downloaderListener: DownloadListener2
    private var notifier: NetworkService? = null
    private var updateDialog: UpdateDialogView? = null
    private var checker: RequestExecutor2? = null
    private var updater: DownloadController? = null
    private var forceUpdate: Boolean = false
    private var logger: StateCallback? = null
    override val context: Context?
        get() = contextRef?.get()

    init {
        mainHandler = Handler(Looper.getMainLooper())
        contextRef = WeakReference(builder.context)
        appContext = UpdateManager.context
        appId = builder.appId
        sourceVersion = builder.sourceVersion
        hdid = builder.hdid
        yyno = builder.apkName
        channel = builder.channel
        ispType = builder.appName
        netType = builder.updateUrl
        osVersion = builder.apiUrl
        uid = builder.deviceName
        packageName = builder.dir
        var travelContext = builder.context
        if (TextUtils.isEmpty(builder.dir) && travelContext != null) {
            packageName = travelContext.packageName
        }

        downloaderListener = builder.downloaderListener
        notifier = builder.notifier
        updateDialog = builder.updateDialog
        updater = DefaultUpdater()
        checker = DefaultChecker()
        country = builder.region
        forceUpdate = builder.isForceUpdate
        logger = builder.logger
        isEnabled = builder.isEnableDelta
        DnsManager.getInstance().init(appContext)
    }

    override fun dismiss() {
        logger?.onFinish()
    }

    private fun handleForceUpdate(updateEntity: UpdateEntity) {
        val updatePref = UpdatePref.instance()
        if (!updatePref.isStopped() && updateEntity.isForce) {
            updater?.stop()
        }

    }

    override fun parseUpdate(json: String): UpdateEntity {
        return UpdateJsonParser.parseUpdateEntity(json)
    }

    override fun attach(updateDialog: UpdateContext) {
        if (manualType == 1) {
            this.updateDialog?.showNoUpdateDialog(updateDialog)
        }
    }

    override fun handleUpdate(updateEntity: UpdateEntity, updateHandler: UpdateContext) {
        isDownloading = false
        handleForceUpdate(updateEntity)
        val updatePref = UpdatePref.instance()
        updatePref.saveUpdateEntity(updateEntity)
        updateEntity.networkService = notifier!!
        if (manualType == 0) {
            if (updateEntity.isForce) {
                updateDialog?.showForceDialog(updateEntity, updateHandler)

            } else {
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

    override fun getService(): NetworkService? {
        return notifier
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }

    fun getDownloadListener(): DownloadListener2 {
        return downloaderListener
    }

    fun getDialogHandler(): UpdateDialogView? {
        return updateDialog
    }

    fun handleDownloading(): Boolean {
        if (isDownloading || DownloadService.stopDownloadService()) {
            if (manualType == 1) {
                updateDialog?.showIsDownloading(this)

            }
            return true
        }
        return false
    }

    fun validateParams() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(
                sourceVersion
            ) || TextUtils.isEmpty(hdid)
        ) {
            DelegatingLogger.error(TAG, "检查版本更新的请求参数不全")

        } else {
            logger?.onPrepare()
        }

    }

    fun checkUpdate(manualType: Int) {
        DelegatingLogger.info(TAG, "check")
        val url = ApiUrls.getCheckUrl(appId)
        val entity = RequestEntity()
        entity.appid = appId
        entity.sourceVersion = sourceVersion
        entity.hdid = hdid
        entity.yyno = yyno
        entity.channel = channel
        entity.ispType = ispType
        entity.netType = netType
        entity.osVersion = osVersion
        entity.appKey = appKey
        entity.manual = manualType
        entity.uid = uid
        entity.country = country
        this.manualType = manualType
        if (handleDownloading()) {
            return
        }
        validateParams()

        val updatePref = UpdatePref.instance()
        updatePref.savePackageName(packageName)
        checker?.request(url, entity, this)
        isDownloading = true
    }

    fun isWifiConnected(context: Context): Boolean {

        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo

        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }


    private fun downloadApk(
        updateEntity: UpdateEntity,
        isFrontNotice: Boolean,
        callback: UpdateContext.DoneCallback?
    ) {
        val sourceFilePath = FileUtils.getDownloadApkFile(
            packageName,
            updateEntity.sourceApkFileName
        ).path
        val apkFile = FileUtils.getDownloadApkFile(packageName, updateEntity.targetApkFileName)
        DelegatingLogger.info(TAG, "downloadApk exists download updateEntity = $updateEntity")
        // reset to full download
        updateEntity.upgradetype = 0
        UpdatePref.instance().setUpgradeType(0)
        AsyncExecutor.execute(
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

        fun getDownloadCallback(helper: UpdateHelper): DownloadController? {
            return helper.updater
        }

        fun startDownload(helper: UpdateHelper, updateEntity: UpdateEntity, isFrontNotice: Boolean, callback: UpdateContext.DoneCallback?) {
            helper.downloadApk(updateEntity, isFrontNotice, callback)
        }
    }
}
