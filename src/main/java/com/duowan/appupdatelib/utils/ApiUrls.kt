package com.duowan.appupdatelib.utils

import com.duowan.appupdatelib.UpdateManager

internal object ApiUrls {

    fun getReportUrl(appId: String): String {
        return baseUrl + "/api/result/" + appId + "/report"
    }

    fun getCheckUrl(appId: String): String {
        return baseUrl + "/api/check/" + appId + "/check4update"
    }

    private val baseUrl: String
        get() {
            val protocol = if (UpdateManager.instance.isShowNotification) "https://" else "http://"
            return if (UpdateManager.instance.isDebug) {
                protocol + "test-up.updates.example"
            } else if (UpdateManager.instance.region.equals("cn", ignoreCase = true))
                protocol + "up.updates.example"
            else {
                protocol + "iup.updates.example"
            }
        }
}
