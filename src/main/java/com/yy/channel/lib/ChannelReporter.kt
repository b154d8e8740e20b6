/*
 * Builds and sends channel-attribution data for an app install. It picks the tracker endpoints
 * from the builder's debug and mock flags, exposes a cold Observable that asks for the install
 * channel, and reports the resolved channel to HiidoSDK under "webchanneltrack". The settings,
 * context and logger all come from the ChannelConfigBuilder passed in. The companion object
 * forwards to private helpers, so callers outside the class can read the marked text, app version,
 * device parameters and mock URL, and can trigger a report. Each report also updates a
 * once-per-day flag kept in SharedPreferences.
 */
package com.yy.channel.lib

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import com.yy.channel.lib.codec.MorseCodec
import com.yy.hiidostatis.api.StatisContent
import com.yy.hiidostatis.api.HiidoSDK
import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

class ChannelReporter(private var builder: ChannelConfigBuilder) {
    /**
     * Chosen once at construction, so changing the builder's debug flag afterwards does not switch
     * endpoints.
     */
    private val _url: String = if (builder.isDebugEnv()) {
        "http://test.tracker.example/channel/track/info"
    } else {
        "http://tracker.example/channel/track/info"
    }

    /**
     * Empty unless the builder's mock flag is set, and read only through the companion's
     * getMockUrl.
     */
    private val _mockUrl: String = if (builder.isTageeMock()) {
        "http://mock.tracker.example/mock/http/channel-tracking-app/channel/track/info"
    } else {
        ""
    }



    val url: String
        get() = _url

    companion object {
        fun parseMarkedTextOf(reporter: ChannelReporter): String = reporter.parseMarkedText()

        fun appVersionOf(reporter: ChannelReporter, application: Application?): String = reporter.getAppVersion(application)

        fun deviceParamsOf(reporter: ChannelReporter, application: Application): Map<String, String> =
            reporter.getDeviceParams(application)

        fun getMockUrl(reporter: ChannelReporter): String = reporter._mockUrl

        fun sendReport(reporter: ChannelReporter, params: HashMap<String, String>, channelInfo: HashMap<String, String>) =
            reporter.sendTrackReport(params, channelInfo)
    }

    /***
     * 当天只回 1
     */
    private fun checkDailyReport(): String {
        // Returns "1" at most once per calendar day, with days taken in the device's default time
        // zone. A missing entry reads as "0", so the first call stores the current millis and
        // returns "1". Later calls compare the yyyyMMdd strings of the stored time and now: a
        // stamp from late yesterday and a call early today differ, so "1" is returned and the
        // stamp is rewritten. The same day, a non-numeric stored value, or any thrown error gives
        // "0".
        try {
            val sp = builder.getContext()!!.getSharedPreferences("channel_tracker", Context.MODE_PRIVATE)
            val oldReportTime = sp.getString("today_report_key", "0")

            if (TextUtils.equals(oldReportTime, "0")) {
                builder.getContext()!!.getSharedPreferences("channel_tracker", Context.MODE_PRIVATE).edit().putString("today_report_key", System.currentTimeMillis().toString()).apply()
                return "1"
            } else if (TextUtils.isDigitsOnly(oldReportTime)) {
                val format = SimpleDateFormat("yyyyMMdd")
                val oldLong = oldReportTime!!.toLong()
                if (format.format(Date(oldLong)) != format.format(Date(System.currentTimeMillis()))) {
                    builder.getContext()!!.getSharedPreferences("channel_tracker", Context.MODE_PRIVATE).edit().putString("today_report_key", System.currentTimeMillis().toString()).apply()
                    return "1"
                }
            }
        } catch (e: Throwable) {
            // Errors are only logged and the method falls through to "0", so the report that calls
            // it still goes ahead.
            builder.getLog()?.e("ChannelTracer", "err", e)
        }

        return "0"
    }


    /**
     * Decodes the app id with MorseCodec and returns the first ※-delimited span with its marks.
     * The match is lazy, so "x※ab※c※" gives "※ab※". An empty app id or a missing pair of marks
     * gives an empty string.
     */
    private fun parseMarkedText(): String {
        if (TextUtils.isEmpty(builder.getAppId())) {
            return ""
        }
        val result = MorseCodec.decode(builder.getAppId())
        val pattern = Pattern.compile("※(.*?)※")
        val matcher = pattern.matcher(result)
        return if (matcher != null && matcher.find()) {
            "※" + matcher.group(1) + "※"
        } else ""
    }

    /**
     * Each read builds a new Observable, the same as requestChannel(), and nothing is requested
     * until it is subscribed.
     */
    val channelInfo: Observable<ChannelResponse>
        get() {
            return requestChannelInfo(builder)
        }


    /**
     * Reports the screen in density-independent units from the real display size, always as
     * portrait, so width takes the shorter side. Values are rounded up: 1080x2340 px at density
     * 2.75 gives width 393 and height 851. If the size lookup fails, both are 0.
     */
    private fun getDeviceParams(application: Application): Map<String, String> {
        val metrics = builder.getContext()!!.resources.displayMetrics
        val screenSize = getScreenSize(application)
        val widthPixels = screenSize.second
        val heightPixels = screenSize.first
        val ret = HashMap<String, String>()
        ret["devicePixelRatio"] = formatPixelRatio(metrics.density)
        ret["width"] = Math.ceil((widthPixels / metrics.density).toDouble()).toFloat().toInt().toString()
        ret["height"] = Math.ceil((heightPixels / metrics.density).toDouble()).toFloat().toInt().toString()
        ret["os"] = "android"
        ret["osVersion"] = Build.VERSION.RELEASE
        return ret
    }

    /** Asks the tracker which channel this install came from (see requestChannelInfo). */
    fun requestChannel(): Observable<ChannelResponse> = requestChannelInfo(builder)

    /**
     * A missing clipboard text or an unknown install state goes to ChannelFailureSource; otherwise
     * ChannelRequestSource gets this reporter and the builder. Single.create runs the source once
     * per subscription.
     */
    private fun requestChannelInfo(builder: ChannelConfigBuilder): Observable<ChannelResponse> {
        if (TextUtils.isEmpty(builder.getClipboard()) || builder.getNewInstall() == null) {
            return Single.create(ChannelFailureSource(builder)).toObservable()
        } else {
            return Single.create(ChannelRequestSource(this, builder)).toObservable()
        }
    }



    /**
     * Keys missing from either map are sent as empty strings, except appid, which falls back to a
     * fixed placeholder. getNewInstall() must be non-null here, or the !! throws before anything
     * is sent.
     */
    private fun sendTrackReport(params: HashMap<String, String>, channelInfo: HashMap<String, String>) {
        val h = StatisContent()
        h.put("appid", params["appid"] ?: "your_app_id")
        h.put("token", params["token"] ?: "")
        h.put("action", channelInfo["action"] ?: "")
        h.put("hdid", params["hdid"] ?: "")
        h.put("uid", params["uid"] ?: "")
        h.put("channel_code", channelInfo["channelCode"] ?: "")
        h.put("first_install", if (builder.getNewInstall()!!) "1" else "0")
        // Any non-empty strongMatch value counts as a strong match ("1"); an absent or empty value
        // gives "2".
        h.put("strong_match", if (TextUtils.isEmpty(params["strongMatch"])) "2" else "1")
        h.put("event_type", if (builder.getNewInstall()!!) "1000" else "1001")
        // checkDailyReport rewrites its stored stamp whenever it returns "1", so only the first
        // report of each day carries "1".
        h.put("bak4", checkDailyReport())
        h.put("bak5", channelInfo["sharedOid"] ?: "")
        h.put("boot_mode", builder.getMaxRetry())
        h.put("appver", getAppVersion(builder.getContext()))

        // The device fields come from the current display metrics rather than from
        // getDeviceParams. Width and height here therefore follow the current orientation and are
        // truncated instead of rounded up.
        addDeviceParams(h)

        HiidoSDK.instance().reportStatisticContent("webchanneltrack", h)
        builder.getLog()?.d("ChannelTracer", "report_info:" + h.content)
    }

    // first is the longer screen side, second the shorter one
    private fun getScreenSize(application: Application): Pair<Int, Int> {
        var width = 0
        var height = 0
        try {
            val wmManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wmManager.defaultDisplay
            val point = Point()
            // getRealSize includes the system bars, while getSize, used before KitKat, reports
            // only the usable area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(point)
            } else {
                display.getSize(point)
            }

            if (point.y > point.x) {
                width = point.y
                height = point.x
            } else {
                width = point.x
                height = point.y
            }

        } catch (t: Throwable) {

        }

        // Any failure leaves both values at 0, which getDeviceParams turns into a width and height
        // of 0.
        return Pair(width, height)
    }

    /**
     * Returns the versionName of the application's own package. It returns an empty string when
     * the application or its package manager is null, when the version name is null, or when the
     * lookup throws.
     */
    private fun getAppVersion(application: Application?): String {
        return try {
            val pm = application?.packageManager
            val packageInfo = if (application == null || pm == null) {
                null
            } else {
                pm.getPackageInfo(application.packageName, 0)
            }
            packageInfo?.versionName ?: ""
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Whole densities print without a decimal point: 2.0 gives "2" while 2.75 gives "2.75". The
     * scaled comparison holds only when the density has no fractional part.
     */
    private fun formatPixelRatio(density: Float): String {
        val ratio = density.toInt()
        return if (density * 10000.0 == ratio * 10000.0) {
            ratio.toString()
        } else {
            density.toString()
        }
    }

    private fun addDeviceParams(h: StatisContent) {
        val metrics = builder.getContext()!!.resources.displayMetrics
        h.put("device_pixel_ratio", formatPixelRatio(metrics.density))
        // Truncates toward zero: 1080 px at density 2.75 gives 392 here, while getDeviceParams
        // rounds up to 393.
        h.put("width", (metrics.widthPixels / metrics.density).toInt().toString())
        h.put("height", (metrics.heightPixels / metrics.density).toInt().toString())
        h.put("os", "android")
        h.put("osver", Build.VERSION.RELEASE)
        h.put("phone_type", Build.MODEL)
        h.put("sys", "2")
    }





}
