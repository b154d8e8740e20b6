/*
 * Rewrites hosts from a host-to-host table before the request continues down the OkHttp chain.
 * intercept consults httpMap for every request. replaceHost applies the same table to plain URL
 * strings, but only once webHttpMap holds entries. Both maps are replaced wholesale through
 * setters that log the new contents. Any failure while rewriting leaves the original request or
 * URL unchanged.
 */
package com.yy.mobile.http2.interceptor

import android.net.Uri
import android.text.TextUtils

import com.yy.mobile.util.log.MLog

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Interceptor
import okhttp3.Response

object UrlConvertInterceptor : Interceptor {

    private var TAG = "UrlConvertInterceptor"

    /**
     * init all http url of cdn
     */
    var httpMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()
        set(value) {
            field = value
            MLog.info(TAG, "httpMap: $field")
        }


    /**
     * init all http url of web
     */
    var webHttpMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()
        set(value) {
            field = value
            MLog.info(TAG, "webHttpMap: $field")
        }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val host = request.url().host()
        try {
            // Hosts without an entry pass through untouched.
            if (httpMap.containsKey(host)) {
                val hosts = httpMap.get(host)
                if (!TextUtils.isEmpty(hosts) && host != hosts) {
                    val url = request.url()
                        .newBuilder()
                        .host(hosts!!)
                        .build()
                    request = request.newBuilder()
                        .url(url)
                        .build()
                }
            }
        } catch (ignored: Exception) {
        }
        // proceed sits outside the try, so network IOExceptions still reach the caller and are not
        // swallowed.
        return chain.proceed(request)
    }

    /**
     * @param url Web page correlation url
     * @return Return a url after the host is replaced
     */
    fun replaceHost(url: String): String {
        return try {
            if (webHttpMap.isEmpty() || TextUtils.isEmpty(url)) url else {
                val host = Uri.parse(url).host ?: ""
                if (!httpMap.containsKey(host)) url else {
                    // A null here, for example when an entry is removed after containsKey, is
                    // thrown into the catch, which returns the url unchanged.
                    val hosts = httpMap[host] ?: throw NullPointerException()
                    // This is a literal replacement of the first occurrence of the host text,
                    // which is normally the authority because it comes before the path.
                    val finalUrl = url.replaceFirst(host, hosts)
                    MLog.info(TAG, "finalUrl:" + finalUrl)
                    finalUrl
                }
            }
        } catch (ignored: Exception) {
            url
        }
    }
}
