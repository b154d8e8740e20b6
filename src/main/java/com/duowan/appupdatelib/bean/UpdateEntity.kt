/*
 * Describes one available update and turns its relative paths into full download URLs and local
 * file names. Callers fill it through the setters and public properties, then ask for a URL with a
 * CDN index. getCdnAddr picks that host from cdnList, and upgradetype decides whether the full
 * package path apkUrl or the patch path diffPatchUrl is used. File names are the text after the
 * last path separator of the chosen path.
 */
package com.duowan.appupdatelib.bean

import android.text.TextUtils
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.listener.NetworkService
import java.io.File

/**
 *更新实体
 */
class UpdateEntity {
    companion object {
        const val TAG = "UpdateEntity"
    }

    /**
     * Hosts are picked by index through getCdnAddr; the list is null until setCdnList is called.
     */
    private var cdnList: List<String>? = null
    var ruleId: Int = 0
    private var md5: String? = null    //文件的md5值
    private var description: String = ""        //更新描述
    private var targetVer: String? = null        // version_number
    private var apkUrl: String? = null         // 升级包地址

    private var isForce: Boolean = false       //是否强制更新
    var isSilentDownload: Boolean = false
    var upgradetype: Int = 0    // 0, 全量更新; 1, 差分更新

    fun getCdnList(): List<String>? {
        return cdnList
    }

    fun setCdnList(cdnList: List<String>) {
        this.cdnList = cdnList
    }

    fun getMd5(): String? {
        return md5
    }

    fun setMd5(md5: String) {
        this.md5 = md5
    }

    fun getDes(): String {
        return description
    }

    fun setDes(des: String) {
        description = des
    }

    fun getVer(): String? {
        return targetVer
    }

    fun setVer(ver: String) {
        targetVer = ver
    }

    fun setApkUrl(apkUrl: String) {
        this.apkUrl = apkUrl
    }

    fun getIsForce(): Boolean {
        return isForce
    }

    fun setIsForce(isForce: Boolean) {
        this.isForce = isForce
    }

    /**
     * 获取加速域名地址
     */
    fun getCdnAddr(cdnId: Int): String? {
        // An index past the end falls back to the first host. With two hosts, cdnId 1 gives the
        // second and cdnId 5 the first, and a null or empty list gives null.
        if (this.cdnList != null && !this.cdnList!!.isEmpty()) {
            return if (this.cdnList!!.size > cdnId) this.cdnList!![cdnId] else this.cdnList!![0]
        } else {
            return null
        }
    }


    /**
     * 获取cdn下载地址
     */
    fun getCdnApkUrl(cdnId: Int): String? {
        val cdnAddr = this.getCdnAddr(cdnId)
        if (upgradetype == 0) {              // 全量更新
            return if (TextUtils.isEmpty(this.apkUrl))
                null
            else
                "https://" + cdnAddr + this.apkUrl
        } else if (upgradetype == 1) {              // 差分更新
            return getCdnDiffPatchUrl(cdnId)
        }
        // Any upgradetype other than 0 or 1 yields null.
        return null
    }

    private fun getCdnDiffPatchUrl(cdnId: Int): String? {
        val cdnAddr = this.getCdnAddr(cdnId)
        return if (TextUtils.isEmpty(this.diffPatchUrl))
            null
        else
            "https://" + cdnAddr + this.diffPatchUrl
    }

    fun getDiffPatchFileName(): String {
        return getDownloadFileName(this.diffPatchUrl)
    }

    /***
     * 获取下载的文件名
     */
    fun getDownloadFileName(): String? {
        // Uses the same upgradetype switch as getCdnApkUrl, so the name matches the file that URL
        // points to; other types give an empty name.
        if (upgradetype == 0) {
            return getDownloadFileName(this.apkUrl)
        } else if (upgradetype == 1) {
            return getDiffPatchFileName()
        } else {
            return ""
        }
    }

    /***
     * 获取源APK文件名
     * @return
     */
    fun getSourceApkFileName(): String? {
        // sourcePkgUri starts empty, so this returns an empty name until it is set.
        return getDownloadFileName(this.sourcePkgUri)
    }

    /***
     * 获取目的APK文件名
     * @return
     */
    fun getTargetApkFileName(): String? {
        return getDownloadFileName(this.apkUrl)
    }

    /***
     * 获取下载的文件名
     */
    fun getDownloadFileName(urlHttp: String?): String {
        // Null or empty input, or a path with no separator, yields an empty name; /p/app.apk
        // yields app.apk.
        var filename = ""
        if (!TextUtils.isEmpty(urlHttp)) {
            val pos = urlHttp!!.lastIndexOf(File.separatorChar)
            if (pos != -1) {
                filename = urlHttp.substring(pos + 1)
            }
        }
        DelegatingLogger.i("UpdateEntity", "filename = " + filename)
        return filename
    }

    private var configPath: String? = null      //配置文件路径

    fun setConfigPath(configPath: String) {
        this.configPath = configPath
    }

    private var networkService: NetworkService? = null

    fun getNetworkService(): NetworkService? {
        return networkService
    }

    fun setNetworkService(service: NetworkService) {
        networkService = service
    }

    /**
     * 获取cdn配置文件地址
     */
    fun getCdnConfigPath(cdnId: Int): String? {
        val cdnAddr = this.getCdnAddr(cdnId)
        // Built like the package URLs from the same host choice; null while configPath is unset or
        // empty.
        return if (TextUtils.isEmpty(this.configPath)) {
            null
        } else {
            "https://" + cdnAddr + this.configPath
        }
    }

    /**
     * Patch metadata used when upgradetype is 1; diffPatchUrl feeds both the patch URL and
     * getDiffPatchFileName.
     */
    var diffPatchMd5: String? = null//patch包对应的md5值
    var diffPatchUrl: String? = null        //增量更新包地址
    var sourceVersion: String = ""        //旧的版本
    var sourceVerMd5: String = ""
    var sourcePkgUri: String = ""        //源apk的地址
    var sourceChannel: String = ""        //源apk的channel。
    /**
     * The diff-patch and source-package fields are left out of this text.
     */
    override fun toString(): String {
        return "UpdateEntity(cdnList=$cdnList, ruleId=$ruleId, md5=$md5, targetVer=$targetVer, apkUrl=$apkUrl, isSilentDownload=$isSilentDownload, isForce=$isForce, description='$description', networkService=$networkService, configPath=$configPath)"
    }


}
