/*
 * Sends fire-and-forget result reports. Each public method picks a state code, buildReportUrl
 * turns that code plus UpdateManager and UpdatePref values into a GET URL, and sendReport enqueues
 * the request on the shared OkHttp client. Outcomes only go to the log; nothing is retried or
 * returned to callers.
 */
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

object ResultReporter {
    /**
     * 下载失败
     */
    fun reportDownloadError(subState: Int) {
        DelegatingLogger.i("ResultReport", "report: reportDownloadError ")
        // Download error is state 5; the caller's subState, for example 505 for an MD5 mismatch,
        // is added only when positive.
        sendReport(buildReportUrl(UpdateManager, 5, subState))
    }

    /**
     * 立即更近按钮点击
     */
    fun reportDownloadNow() {
        DelegatingLogger.i("ResultReport", "report: reportDownloadNow ")
        // Passing -1 as subState keeps it out of the URL.
        sendReport(buildReportUrl(UpdateManager, 8, -1))
    }

    /**
     * 下载成功
     */
    fun reportDownloadSuccess() {
        DelegatingLogger.i("ResultReport", "report: reportDownloadSuccess ")
        sendReport(buildReportUrl(UpdateManager, 4, -1))
    }

    /**
     * 安装失败
     */
    fun reportInstallError() {
        DelegatingLogger.i("ResultReport", "report: reportInstallError ")
        sendReport(buildReportUrl(UpdateManager, 7, -1))
    }

    /**
     * 弹窗提示
     */
    fun reportPopDialog() {
        DelegatingLogger.i("ResultReport", "report: reportPopDialog ")
        sendReport(buildReportUrl(UpdateManager, 10, -1))
    }

    /**
     * 安装成功
     */
    fun reportInstallSuccess(updateManager: UpdateManager) {
        // Takes the manager as a parameter, where the other methods pass UpdateManager itself.
        DelegatingLogger.i("ResultReport", "report: reportInstallSuccess ")
        sendReport(buildReportUrl(updateManager, 6, -1))
    }

    /**
     * 下次再说按钮点击
     */
    fun reportDownloadLastTime() {
        DelegatingLogger.i("ResultReport", "report: reportDownloadLastTime ")
        sendReport(buildReportUrl(UpdateManager, 9, -1))
    }

    fun sendReport(url: String) {
        // enqueue runs the call on OkHttp's dispatcher threads, so this returns at once and the
        // callbacks arrive off the caller's thread.
        val call = HttpClientHolder.getClient().newCall(Request.Builder().url(url).build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                DelegatingLogger.i("ResultReport", "exception e = " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                DelegatingLogger.i("ResultReport", "response = $response")
            }
        })
    }

    /**
     * Values are appended without URL encoding and in a fixed order, and optional ones are skipped
     * when empty; for example, state 8 with subState -1 ends the URL in "&state=8" with no
     * subState.
     */
    private fun buildReportUrl(updateManager: UpdateManager, state: Int, subState: Int): String {
        val reportUrl = ApiUrls.getReportUrl(updateManager.getAppId())
        val paramsBuilder = StringBuffer(reportUrl)
        paramsBuilder.append("?")
        // ruleId, sign, timestamp, the force flag and the target version come from the stored
        // UpdatePref singleton, not from the manager.
        val pref = UpdatePref.getInstance()
        paramsBuilder.append("ruleId=" + pref.ruleId + "&")
        paramsBuilder.append("appid=" + updateManager.getAppId() + "&")
        paramsBuilder.append("n=" + pref.sign + "&")
        paramsBuilder.append("timestamp=" + pref.timeStamp + "&")
        paramsBuilder.append("hdid=" + updateManager.getHdid() + "&")
        paramsBuilder.append("&force=" + pref.isForceUpdate)
        // sourceVersion is read from UpdateManager directly, not from the passed instance.
        if (!TextUtils.isEmpty(UpdateManager.getSourceVersion())) {
            paramsBuilder.append("&sourceVersion=" + UpdateManager.getSourceVersion())
        }
        if (!TextUtils.isEmpty(pref.targetVer)) {
            paramsBuilder.append("&targetVersion=" + pref.targetVer)
        }
        if (!TextUtils.isEmpty(updateManager.getDeviceName())) {
            paramsBuilder.append("&uid=" + updateManager.getDeviceName())
        }
        if (!TextUtils.isEmpty(updateManager.getApkName())) {
            paramsBuilder.append("&yyno=" + updateManager.getApkName())
        }
        if (!TextUtils.isEmpty(updateManager.getChannel())) {
            paramsBuilder.append("&channel=" + updateManager.getChannel())
        }
        if (!TextUtils.isEmpty(updateManager.getAppName())) {
            paramsBuilder.append("&ispType=" + updateManager.getAppName())
        }
        if (!TextUtils.isEmpty(updateManager.getUpdateUrl())) {
            paramsBuilder.append("&netType=" + updateManager.getUpdateUrl())
        }
        if (!TextUtils.isEmpty(updateManager.getApiUrl())) {
            paramsBuilder.append("&osVersion=" + updateManager.getApiUrl())
        }
        if (!TextUtils.isEmpty(updateManager.getRegion())) {
            paramsBuilder.append("&country=" + updateManager.getRegion())
        }

        // Each code is included only when positive, so -1 means absent.
        if (state > 0) {
            paramsBuilder.append("&state=$state")
        }
        if (subState > 0) {
            paramsBuilder.append("&subState=$subState")
        }
        DelegatingLogger.i("ResultReport", "report url = $paramsBuilder")
        return paramsBuilder.toString()
    }
}
