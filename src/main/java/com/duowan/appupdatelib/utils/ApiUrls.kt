/*
 * Builds the report and check endpoints for an app id on top of one base URL chosen per call.
 */
package com.duowan.appupdatelib.utils

import com.duowan.appupdatelib.UpdateManager

internal object ApiUrls {

    fun getReportUrl(appId: String): String {
        return baseUrl + "/api/result/" + appId + "/report"
    }

    fun getCheckUrl(appId: String): String {
        return baseUrl + "/api/check/" + appId + "/check4update"
    }

    /**
     * Read anew on each access; debug mode wins over region, and only region "cn", in any case,
     * selects the second host.
     */
    private val baseUrl: String
        get() {
            val protocol = "https://"
            return if (UpdateManager.isDebug()) {
                protocol + "test-up.updates.example"
            } else if (UpdateManager.getRegion().equals("cn", ignoreCase = true))
                protocol + "up.updates.example"
            else {
                protocol + "iup.updates.example"
            }
        }
}
