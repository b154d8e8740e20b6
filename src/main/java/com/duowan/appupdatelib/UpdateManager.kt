/*
 * Keeps process-wide update settings in a singleton. Fluent setters fill it and getters read it
 * back, and UpdateConfigBuilder copies it when newConfig creates one. initialize stores the
 * context, starts the stat reporter and refreshes storage state. If the persisted target version
 * equals the configured source version, the last update is treated as installed: success is
 * reported, stale cache files are deleted, a delta stat may be sent and the persisted record is
 * cleared. setSourceVersion must run before initialize for that check to fire, and setters must
 * run before newConfig, because the builder snapshots values only when it is built.
 */
package com.duowan.appupdatelib

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import com.duowan.appupdatelib.config.UpdateConfigBuilder
import com.duowan.appupdatelib.stat.ProgressLevels
import com.duowan.appupdatelib.stat.StatReporter
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.logger.LogcatLogger
import com.duowan.appupdatelib.logger.Logger
import com.duowan.appupdatelib.utils.FileUtils
import com.duowan.appupdatelib.utils.ResultReporter
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.hiidostatis.api.StatisContent

/**
 * 应用更新库全局配置管理类
 *
 * 必须先调用 [initialize] 完成初始化，该方法会检查存储写入权限，
 * 初始化完成后可通过 [newConfig] 创建 [UpdateConfigBuilder]，再构建 [UpdateChecker] 实例。
 */
@SuppressLint("StaticFieldLeak")
object UpdateManager {
    private var appId: String = ""
    private var sourceVersion: String = ""
    private var hdid: String = "" // 设备标识
    private var apkName: String = ""
    private var channel: String = "official"//default official
    /**
     * Holds the Context passed to initialize; getContext throws NullPointerException until
     * initialize has run.
     */
    private var context: Context? = null
    private var debug = false
    private var logger: Logger = LogcatLogger()
    private var appName: String = ""
    private var updateUrl: String = ""
    private var apiUrl: String = ""
    private var forceUpdate: Boolean = false
    private var deviceName: String = ""
    private var region = "cn"
    private var dir = ""
    /**
     * A positive value here overrides the CDN list size that CommonDownloadTask uses as its retry
     * budget; the default -1 makes it fall back to the list size.
     */
    private var cdnCount = -1
    private var showNotification: Boolean = true
    private var autoDownload = true
    private var enableDelta: Boolean = true
    private var threadCount =1

    fun setDir(dir: String):UpdateManager {
        this.dir = dir
        return this
    }

    /**
     * Runs the previous-install check before it overwrites the persisted source version, so the
     * comparison sees the target saved by the last download.
     */
    fun initialize(context: Context): Boolean {
        this.context = context
        val server = StatReporter.instance
        server.init(context)
        FileUtils.refreshStorageState()
        // An empty source version skips the installed check entirely, so an unconfigured app never
        // reports install success.
        if (sourceVersion.isNotEmpty()) {
            // For example, if a download saved targetVer "2.1.0" and the app now starts with
            // sourceVersion "2.1.0", the update is counted as installed.
            if (UpdatePref.getInstance().targetVer == sourceVersion) {
                ResultReporter.reportInstallSuccess(this)
                val targetFileName = UpdatePref.getInstance().targetApkFileName
                val cacheFile = FileUtils.getCacheFile(context, UpdatePref.getInstance().cacheDir)
                try {
                    // Keeps only the file whose name equals the saved target APK name; listFiles
                    // returns null when the path is not a readable directory, so the ?. chain then
                    // does nothing.
                    cacheFile.listFiles()?.filter {
                        it.name != targetFileName
                    }?.forEach {
                        DelegatingLogger.i("UpdateManager",  "detele file ${it.path}")
                        it.delete()
                    }
                }catch (e:Exception){
                    DelegatingLogger.w("UpdateManager", "detele apk fail: ${e.message}")
                }

                DelegatingLogger.i("UpdateManager",  "report = report success")
                // upgradeType 1 is logged as a delta upgrade; only that case sends the extra stat,
                // with state 1 and the full progress level.
                if (UpdatePref.getInstance().upgradeType == 1){
                    try{
                        val data = StatisContent()
                        data.put(StatReporter.instance.getRuleIdKey(), UpdatePref.getInstance().ruleId)
                        data.put(server.getTargetVerKey(), UpdatePref.getInstance().targetVer)
                        data.put(StatReporter.instance.getSourceVerKey(), UpdatePref.getInstance().sourceVer)
                        data.put(StatReporter.instance.getUpgradeTypeKey(), 1)
                        data.put(StatReporter.instance.getStateKey(), 1)
                        data.put(server.getStageKey(), ProgressLevels.instance.getLevelFull())
                        DelegatingLogger.i("UpdateManager", "差分升级成功 ${UpdatePref.getInstance().sourceVer} to ${UpdatePref.getInstance().targetVer}")
                        server.reportStat(data)
                    }catch (e:Exception){
                        DelegatingLogger.e("UpdateManager", e)
                    }

                }
                // Called only after every value of the persisted record used above has been read
                // and reported.
                UpdatePref.getInstance().clear2()
            }
        }
        // Written on every call, even when the source version is empty and even when no install
        // was detected.
        UpdatePref.getInstance().setSourceVer(sourceVersion)
        
        // The returned flag reflects only this permission; all the setup above has already
        // happened whether it is granted or not.
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // 检查 WRITE_EXTERNAL_STORAGE 权限是否已授予
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun setForceUpdate(forceUpdate: Boolean): UpdateManager {
        this.forceUpdate = forceUpdate
        return this
    }

    fun setAutoDownload(autoDownload: Boolean): UpdateManager {
        this.autoDownload = autoDownload
        return this
    }

    fun setDebug(debug: Boolean): UpdateManager {
        this.debug = debug
        return this
    }

    fun getContext(): Context {
        return context ?: throw NullPointerException()
    }

    fun isDebug(): Boolean {
        return this.debug
    }

    fun getHdid(): String {
        return hdid
    }

    fun isEnableDelta(): Boolean {
        return enableDelta
    }

    fun isAutoDownload(): Boolean {
        return autoDownload
    }

    fun getUpdateUrl(): String {
        return updateUrl
    }

    fun getApiUrl(): String {
        return apiUrl
    }

    fun getCdnCount(): Int {
       return cdnCount
    }

    fun setEnableDelta(enable: Boolean): UpdateManager {
        this.enableDelta = enable
        return this
    }

    fun isForceUpdate(): Boolean {
        return forceUpdate
    }

    fun getSourceVersion(): String {
        return sourceVersion
    }

    fun getThreadCount():Int{
        return threadCount
    }

    fun getDeviceName(): String {
        return deviceName
    }

    fun isShowNotification(): Boolean {
        return showNotification
    }

    fun getApkName(): String {
        return apkName
    }

    fun setChannel(channel: String):UpdateManager {
        this.channel = channel
        return this
    }

    fun setSourceVersion(sourceVersion: String):UpdateManager {
        this.sourceVersion = sourceVersion
        return this
    }

    fun getDir(): String {
        return dir
    }

    fun getRegion(): String {
        return region
    }

    fun setHdid(hdid: String):UpdateManager {
        this.hdid = hdid
        return this
    }

    fun setLogger(logger: Logger):UpdateManager {
        this.logger = logger
        return this
    }

    /**
     * The builder copies this object's current values in its init, so setter calls made afterwards
     * do not reach builders that already exist.
     */
    fun newConfig(context: Context): UpdateConfigBuilder {
        return UpdateConfigBuilder(context)
    }

    fun setAppId(appId: String):UpdateManager {
        this.appId = appId
        return this
    }

    fun getAppId(): String {
        return appId
    }

    /**
     * 获取渠道
     */
    fun getChannel(): String {
        return channel
    }

    fun getAppName(): String {
        return appName
    }

    fun getLogger(): Logger {
        return logger
    }
}
