/*
 * Resolves host names for OkHttp, first through the HttpDnsService SDK and then through the
 * platform resolver. initHttpDns must run before lookups can use the SDK. Until then
 * mHttpDnsService is null, getIps yields an empty list and getIp falls back to
 * InetAddress.getAllByName. lookup, the Dns entry point, simply forwards to getIp. systemLookup
 * sends numeric addresses straight to the system resolver and turns any failure into an empty
 * list.
 */
package com.yy.mobile.http.dns

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.bumptech.glide.util.LogTime
import com.yy.gslbsdk.HttpDnsService
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Arrays

import okhttp3.Dns

object GslbSdkInit : Dns {

    private const val TAG = "GslbSdkInit"

    private const val GSLB_ACCOUNT = "YOUR_GSLB_ACCOUNT_ID"
    private const val TAG_LOG_HOST = "log.stats.example" //日志域名
    /**
     * Stays null until initHttpDns succeeds; a failed init only logs and leaves it null.
     */
    private var mHttpDnsService: HttpDnsService? = null


    /**
     * 初始化HttpDns服务
     *
     * @param application Context
     */
    @JvmStatic
    fun initHttpDns(application: Context) {
        try {
            mHttpDnsService = HttpDnsService.getService(application, GSLB_ACCOUNT, null, "")
            MLog.info(TAG, "initHttpDns suc")
        } catch (e: Exception) {
            Log.w(TAG, e.message.toString())
        }
    }

    @JvmStatic
    @Throws(UnknownHostException::class)
    fun getIp(hostname: String): List<InetAddress> {

        return try {
            val gslbSdkIps = getIps(hostname)
            // A non-empty SDK list returns here even if every entry failed to parse, which gives
            // an empty result with no system fallback.
            if (gslbSdkIps.isNullOrEmpty().not()) {
                val result = mutableListOf<InetAddress>()

                val size = gslbSdkIps.size
                for (i in 0 until size) {
                    try {
                        // An entry that getByName rejects is skipped, so one bad entry does not
                        // drop the rest.
                        result.add(InetAddress.getByName(gslbSdkIps[i]))
                    } catch (e: UnknownHostException) {
                    }
                }
                return result
            }

            // HttpDns无结果时使用系统解析
            val systemStart = LogTime.getLogTime()
            val systemIps = innerLookup(hostname);
            MLog.info(TAG, "system-dns:" + hostname + " " + systemIps + " " + LogTime.getElapsedMillis(systemStart))
            return systemIps
        } catch (e: IllegalArgumentException) {
            // Rewrapped so that callers only see the UnknownHostException this method declares.
            throw UnknownHostException(e.message)
        }
    }

    private fun getIps(hostname: String): List<String> {
        val hostModel = mHttpDnsService?.getIpsByHost(hostname, true)

        val result = mutableListOf<String>()

        val array = hostModel?.ips
        if (array != null) {
            for (str in array) {
                // Entries equal to "0" are dropped from the result, while the log lines below
                // still print the unfiltered array.
                if ("0" != str) result.add(str)
            }
            // The log host is logged at debug level; every other host is logged at info.
            if (TextUtils.equals(TAG_LOG_HOST, hostname)) {
                MLog.debug(TAG, "hostname:" + hostname + " mDataSource:" + hostModel?.dataSource
                        + " mErrokiorCode:" + hostModel?.errorCode + " res.IPList:" + Arrays.toString(hostModel?.ips))
            } else {
                MLog.info(TAG, "hostname:" + hostname + " mDataSource:" + hostModel?.dataSource
                        + " mErrokiorCode:" + hostModel?.errorCode + " res.IPList:" + Arrays.toString(hostModel?.ips))
            }
        }
        return result
    }


    /**
     * 使用System的域名解析功能，获取域名对应的所有ip
     */
    @Throws(UnknownHostException::class)
    private fun innerLookup(hostname: String): List<InetAddress> {
        if (hostname == null) {
            throw UnknownHostException("hostname == null")
        }
        try {
            // getAllByName returns every address for the name, and the spread turns that array
            // into a list.
            return Arrays.asList(*InetAddress.getAllByName(hostname))
        } catch (nullPointerException: NullPointerException) {
            // A NullPointerException from the platform resolver becomes an UnknownHostException
            // with the original as its cause, so callers handle it as a normal resolution failure.
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of " + hostname)
            unknownHostException.initCause(nullPointerException)
            throw unknownHostException
        }
    }

    /**
     * 数字IP直接使用System的域名解析功能，否则优先使用HttpDns，无结果时再使用System解析；出错时返回空列表
     */
    @JvmStatic
    fun systemLookup(hostname: String): List<InetAddress> {
        try {
            return if (TextUtils.isDigitsOnly(hostname.replace(".", ""))) {
                innerLookup(hostname)
            } else {
                val lookup = getIp(hostname)
                // An empty answer from getIp gets one more attempt through the system resolver.
                if (FP.size(lookup) == 0) innerLookup(hostname) else lookup
            }
        } catch (e: Exception) {
            // Any exception, including UnknownHostException, yields an empty list instead of
            // propagating.
            return arrayListOf()
        }


    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // Unlike systemLookup, failures here propagate to OkHttp as UnknownHostException.
        return getIp(hostname)
    }
}
