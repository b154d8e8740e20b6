package com.duowan.appupdatelib.http

import com.duowan.appupdatelib.http.dns.GslbDnsImpl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 更新库共用的 OkHttpClient，域名经 GslbDnsImpl 解析
 */
object HttpClientHolder {
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .dns(GslbDnsImpl.getInstance())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getClient(): OkHttpClient {
        return okHttpClient
    }
}
