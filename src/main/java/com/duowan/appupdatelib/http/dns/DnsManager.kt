package com.duowan.appupdatelib.http.dns

import android.content.Context

/**
 * 更新库的域名解析入口：初始化解析客户端
 */
class DnsManager private constructor() {
    @Volatile
    private var initialized = false

    fun init(context: Context) {
        if (initialized) {
            return
        }
        initialized = true
        GslbDnsResolver.getInstance().init(context)
    }

    companion object {
        private val instance = DnsManager()

        @JvmStatic
        fun getInstance(): DnsManager {
            return instance
        }
    }
}
