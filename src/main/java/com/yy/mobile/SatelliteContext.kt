/*
 * Supplies the AppContext interface with the host application's identity and hooks: the user id
 * from the auth core, the version name, the Hiido device id, the application context and lifecycle
 * registration.
 */
package com.yy.mobile

import android.app.Application
import android.content.Context
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.util.VersionUtil
import com.garvato.common.core.CoreManager
import satellite.yy.com.device.TrackEventUploadListener
import satellite.yy.com.lifecycle.AppContext

class SatelliteContext(private val application: Application) : AppContext {

    override fun getUserId(): Long =
            CoreManager.getAuthCore().userId

    override fun getAppVer(): String =
            VersionUtil.getLocalVer(application).getVersionName(application)

    override fun getDeviceId(): String =
            HiidoSDK.instance().getHdid(application)

    override fun getApplicationContext(): Context =
            application

    override fun registerActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    override fun getAppId(): String = "YOUR_APP_ID"

    /**
     * Each track event is turned into a map, wrapped in HiidoContent and sent to Hiido under the
     * "mbsatellite" key.
     */
    override fun reportData(): TrackEventUploadListener =
            TrackEventUploadListener { trackEvent ->
                val content = HiidoContent(trackEvent.toMap())
                HiidoSDK.instance().reportStatisticContent("mbsatellite", content)
            }
}
