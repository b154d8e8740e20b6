package com.duowan.appupdatelib.utils

import android.text.TextUtils
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.http.HttpClientHolder
import com.duowan.appupdatelib.logger.DelegatingLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal object ResultReporter {
    /**
     * 下载失败
     */
    fun reportDownloadError(subState: Int) {
        DelegatingLogger.info("ResultReport", "report: reportDownloadError ")
        sendReport(buildReportUrl(UpdateManager.instance, 5, subState))
    }

    /**
     * 立即更近按钮点击
     */
    fun reportDownloadNow() {
        DelegatingLogger.info("ResultReport", "report: reportDownloadNow ")
        sendReport(buildReportUrl(UpdateManager.instance, 8, -1))
    }

    /**
     * 下载成功
     */
    fun reportDownloadSuccess() {
        DelegatingLogger.info("ResultReport", "report: reportDownloadSuccess ")
        sendReport(buildReportUrl(UpdateManager.instance, 4, -1))
    }

    /**
     * 安装失败
     */
    fun reportInstallError() {
        DelegatingLogger.info("ResultReport", "report: reportInstallError ")
        sendReport(buildReportUrl(UpdateManager.instance, 7, -1))
    }

    /**
     * 弹窗提示
     */
    fun reportPopDialog() {
        DelegatingLogger.info("ResultReport", "report: reportPopDialog ")
        sendReport(buildReportUrl(UpdateManager.instance, 10, -1))
    }

    /**
     * 安装成功
     */
    fun reportInstallSuccess(updateManager: UpdateManager) {
        DelegatingLogger.info("ResultReport", "report: reportInstallSuccess ")
        sendReport(buildReportUrl(updateManager, 6, -1))
    }

    /**
     * 下次再说按钮点击
     */
    fun reportDownloadLastTime() {
        DelegatingLogger.info("ResultReport", "report: reportDownloadLastTime ")
        sendReport(buildReportUrl(UpdateManager.instance, 9, -1))
    }

    fun sendReport(url: String) {
        val call = HttpClientHolder.client.newCall(Request.Builder().url(url).build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                DelegatingLogger.info("ResultReport", "exception e = " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                DelegatingLogger.info("ResultReport", "response = $response")
            }
        })
    }

    private fun buildReportUrl(updateManager: UpdateManager, state: Int, subState: Int): String {
        val reportUrl = ApiUrls.getReportUrl(updateManager.appId)
        val paramsBuilder = StringBuffer(reportUrl)
        paramsBuilder.append("?")
        val pref = UpdatePref.instance()
        paramsBuilder.append("ruleId=" + pref.ruleId + "&")
        paramsBuilder.append("appid=" + updateManager.appId + "&")
        paramsBuilder.append("n=" + pref.count + "&")
        paramsBuilder.append("timestamp=" + pref.timestamp + "&")
        paramsBuilder.append("hdid=" + updateManager.hdid + "&")
        paramsBuilder.append("&force=" + pref.force)
        if (!TextUtils.isEmpty(UpdateManager.instance.sourceVersion)) {
            paramsBuilder.append("&sourceVersion=" + UpdateManager.instance.sourceVersion)
        }
        if (!TextUtils.isEmpty(pref.targetVersion)) {
            paramsBuilder.append("&targetVersion=" + pref.targetVersion)
        }
        if (!TextUtils.isEmpty(updateManager.deviceName)) {
            paramsBuilder.append("&uid=" + updateManager.deviceName)
        }
        if (!TextUtils.isEmpty(updateManager.apkName)) {
            paramsBuilder.append("&yyno=" + updateManager.apkName)
        }
        if (!TextUtils.isEmpty(updateManager.channel)) {
            paramsBuilder.append("&channel=" + updateManager.channel)
        }
        if (!TextUtils.isEmpty(updateManager.appName)) {
            paramsBuilder.append("&ispType=" + updateManager.appName)
        }
        if (!TextUtils.isEmpty(updateManager.updateUrl)) {
            paramsBuilder.append("&netType=" + updateManager.updateUrl)
        }
        if (!TextUtils.isEmpty(updateManager.apiUrl)) {
            paramsBuilder.append("&osVersion=" + updateManager.apiUrl)
        }
        if (!TextUtils.isEmpty(updateManager.region)) {
            paramsBuilder.append("&country=" + updateManager.region)
        }

        if (state > 0) {
            paramsBuilder.append("&state=$state")
        }
        if (subState > 0) {
            paramsBuilder.append("&subState=$subState")
        }
        DelegatingLogger.info("ResultReport", "report url = $paramsBuilder")
        return paramsBuilder.toString()
    }
}
