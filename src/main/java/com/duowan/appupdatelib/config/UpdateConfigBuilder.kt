/*
 * Snapshots the UpdateManager settings into fields of its own at construction, and adds per-check
 * collaborators with default implementations: network service, dialog, download listener and state
 * callback. setDir, setUpdateDialog and setDownloaderListener override values for this builder
 * only, leaving the singleton untouched. build hands the builder itself to a new UpdateChecker,
 * which reads its configuration through these getters. Because the copy happens once, in init,
 * later changes to UpdateManager are not seen by an existing builder.
 */
package com.duowan.appupdatelib.config

import android.content.Context
import com.duowan.appupdatelib.UpdateChecker
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.defaultimp.DefaultDownloadListener
import com.duowan.appupdatelib.defaultimp.DefaultNetworkService
import com.duowan.appupdatelib.defaultimp.DefaultUpdateRemind
import com.duowan.appupdatelib.defaultimp.NoOpUpdateListener
import com.duowan.appupdatelib.listener.DownloadListener
import com.duowan.appupdatelib.listener.NetworkService
import com.duowan.appupdatelib.listener.StateCallback
import com.duowan.appupdatelib.listener.UpdateDialogView

/**
 * 更新配置构建器
 *
 * 创建时从全局单例 [com.duowan.appupdatelib.UpdateManager] 复制配置。
 * 调用 [build] 方法后返回 [UpdateChecker] 实例。
 *
 */
class UpdateConfigBuilder(context: Context) {
    private var context: Context
    private var appId: String = ""
    private var sourceVersion: String = ""
    private var hdid: String = "" // 设备标识
    private var apkName: String = ""
    private var channel: String = ""
    private var appName: String = ""
    private var updateUrl: String = ""
    private var apiUrl: String = ""
    private var forceUpdate: Boolean = false
    private var deviceName: String = ""
    private var region: String = ""
    /**
     * Always a DefaultNetworkService, because this builder offers no setter for it.
     */
    private var notifier: NetworkService
    private var dir = ""
    private var updateDialog: UpdateDialogView
    /**
     * 下载器
     */
    private var downloaderListener: DownloadListener
    /**
     * Unlike UpdateManager's Logger, this is a StateCallback that defaults to NoOpUpdateListener,
     * and getLogger returns it.
     */
    private var logger: StateCallback
    /**
     * The false default is always overwritten in init with UpdateManager's value, which is true
     * unless setEnableDelta changed it.
     */
    private var enableDelta: Boolean = false

    /**
     * Every property declared without an initializer (context, notifier, updateDialog,
     * downloaderListener, logger) must be assigned here for the class to compile.
     */
    init {
        this.context = context
        // Starts from UpdateManager's dir, "" unless setDir was called there; setDir on this
        // builder then overrides it for this check only.
        this.dir = UpdateManager.getDir()
        this.downloaderListener = DefaultDownloadListener()
        this.appId = UpdateManager.getAppId()
        this.sourceVersion = UpdateManager.getSourceVersion()
        this.hdid = UpdateManager.getHdid()
        this.apkName = UpdateManager.getApkName()
        this.deviceName = UpdateManager.getDeviceName()
        this.forceUpdate = UpdateManager.isForceUpdate()
        // Yields "official" unless UpdateManager.setChannel changed it before this builder was
        // created.
        this.channel = UpdateManager.getChannel()
        this.appName = UpdateManager.getAppName()
        this.updateUrl = UpdateManager.getUpdateUrl()
        this.apiUrl = UpdateManager.getApiUrl()
        this.notifier = DefaultNetworkService()
        this.updateDialog = DefaultUpdateRemind()
        this.region = UpdateManager.getRegion()
        this.logger = NoOpUpdateListener()
        this.enableDelta = UpdateManager.isEnableDelta()
    }

    fun setUpdateDialog(updateDialog: UpdateDialogView):UpdateConfigBuilder {
        this.updateDialog = updateDialog
        return this
    }

    fun getAppId(): String {
        return appId
    }

    fun getRegion(): String {
        return region
    }

    fun getChannel(): String {
        return channel
    }

    fun getHdid(): String {
        return hdid
    }

    fun getAppName(): String {
        return appName
    }

    fun getDir(): String {
        return dir
    }

    fun getLogger(): StateCallback {
        return logger
    }

    fun getContext(): Context {
        return context
    }

    fun getDownloaderListener(): DownloadListener {
        return downloaderListener
    }

    fun isEnableDelta(): Boolean {
        return this.enableDelta
    }

    fun isForceUpdate(): Boolean {
        return this.forceUpdate
    }

    fun getNotifier(): NetworkService {
        return this.notifier
    }

    fun getUpdateDialog(): UpdateDialogView {
        return this.updateDialog
    }

    fun getUpdateUrl(): String {
        return updateUrl
    }

    fun getApiUrl(): String {
        return apiUrl
    }

    fun getSourceVersion(): String {
        return sourceVersion
    }

    fun getDeviceName(): String {
        return deviceName
    }

    fun getApkName(): String {
        return apkName
    }

    fun setDir(dir: String):UpdateConfigBuilder {
        this.dir = dir
        return this
    }

    fun setDownloaderListener(downloaderListener: DownloadListener):UpdateConfigBuilder {
        this.downloaderListener = downloaderListener
        return this
    }

    /**
     * 构建并返回 [UpdateChecker] 实例
     */
    fun build(): UpdateChecker {
        // Each call creates a separate UpdateChecker that is given this same builder.
        return UpdateChecker(this)
    }
}
