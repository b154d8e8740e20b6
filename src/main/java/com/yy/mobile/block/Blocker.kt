/*
 * Starts the CatonManager monitor once, based on a JSON configuration string stored in
 * preferences. The method parses the "open", "freq" and "fileSize" fields. Debuggable builds then
 * override them, and both numbers are raised to their floors. It registers an upload listener and
 * initializes CatonManager with one shared report id. CatonReportConfig.fileSize is set last.
 */
package com.yy.mobile.block

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.sdk.crashreport.CatonReportFactory
import com.garvato.common.utils.caton.CatonConfiguration
import com.garvato.common.utils.caton.core.CatonManager
import com.garvato.common.utils.caton.core.CatonReportConfig
import com.garvato.common.utils.caton.upload.CatonStackUploader
import org.json.JSONObject
import java.util.UUID

object Blocker {

    private var TAG = "Blocker"

    fun initCatonMonitor() {
        try {
            // A missing key yields an empty string, which skips parsing and leaves monitoring off
            // unless the build is debuggable.
            val configContent = CommonPref.instance().getString("key_caton_config", "")
            MLog.info(TAG, "canInit:$configContent")
            var canInit = false
            var freq = 53
            var fileSizeLimit = 50
            // Malformed JSON returns before the debug override, so even a debuggable build stays
            // unmonitored when the stored config cannot be parsed.
            try {
                if (configContent.isNotEmpty()) {
                    val json = JSONObject(configContent)
                    canInit = json.optBoolean("open", false)
                    freq = json.optInt("freq", 53)
                    fileSizeLimit = json.optInt("fileSize", 50)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // Debuggable builds always enable monitoring and replace any configured freq with 54,
            // while fileSizeLimit keeps its parsed value.
            if (BasicConfig.getInstance().isDebuggable) {
                canInit = true
                freq = 54
            }
            if (!canInit) return
            // These are lower bounds: a config of freq 20 and fileSize 10 becomes 53 and 50, while
            // larger values pass through unchanged.
            if (freq < 53) freq = 53
            if (fileSizeLimit < 50) {
                fileSizeLimit = 50
            }
            MLog.info(TAG, "initCatonMonitor")
            // The same id is used for every uploaded report and as the session id of the
            // configuration, so uploads can be matched to this monitoring session.
            val reportId = UUID.randomUUID().toString()
            CatonStackUploader.getInstance().setUploadListener(object : CatonStackUploader.UploadListener {
                // Each upload builds a fresh report stamped with the current time but reusing
                // reportId.
                override fun startUpload() {
                    CatonStackUploader.getInstance().upload(
                        CatonReportFactory.createReport(
                            reportId, "AND_CATON", System.currentTimeMillis(), "AND_CATON", 0
                        )
                    )
                }
            })

            val isOpen = BasicConfig.getInstance().isDebuggable
            MLog.debug(TAG, "#initCatonMonitor isLogsSwitchOpen = %s", isOpen)

            val builder = CatonConfiguration.Builder2()
            builder.setContext(BasicConfig.getInstance().appContext)
            builder.setAppId("YOUR_APP_ID")
            builder.setDebug(isOpen)
            builder.setCheckInterval(freq.toLong())
            builder.setSessionId(reportId)
            CatonManager.init(builder.build())

            // This is assigned after CatonManager.init, and debuggable builds use 2 whatever the
            // config says.
            if (BasicConfig.getInstance().isDebuggable) {
                CatonReportConfig.fileSize = 2
            } else {
                CatonReportConfig.fileSize = fileSizeLimit
            }
        } catch (e: Exception) {
            MLog.error(TAG, "err", e)
        }
    }
}
