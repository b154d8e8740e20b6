/*
 * Chainable settings holder for the channel request: each setter stores one value and returns the
 * builder. build() logs toString through the logger and passes the builder itself to
 * ChannelReporter. ChannelRequestSource and ChannelFailureSource read the values through the
 * getters.
 */
package com.yy.channel.lib

import android.app.Application
import com.yy.channel.lib.log.Logger
import com.yy.channel.lib.log.NoopLogger

/**
 * sdk传递过来的参数
 */
open class ChannelConfigBuilder {

    /**
     * 构造{@link ChannelReporter}的参数
     */
    private var appId: String = ""
    private var clipboard: String = ""
    private var tageeMock: Boolean = false
    private var http: HttpPoster? = null
    private var debugEnv: Boolean = false
    private var params: Map<String, String>? = null
    private var context: Application? = null
    /**
     * Stays null until setNewInstall is called; ChannelFailureSource treats null as a missing
     * install flag.
     */
    private var newInstall: Boolean? = null
    private var maxRetry: Int = 0


    fun setAppId(appId: String): ChannelConfigBuilder {
        this.appId = appId
        return this
    }

    fun getAppId(): String {
        return appId
    }

    fun getClipboard(): String {
        return clipboard
    }

    /**
     * Starts as a NoopLogger, and setLog only accepts non-null loggers, so build() always has a
     * logger to write to.
     */
    private var log: Logger? = NoopLogger()

    /***
     * 剪切板信息
     */
    fun setClipboard(clipboard: String): ChannelConfigBuilder {
        this.clipboard = clipboard
        return this
    }

    fun getMaxRetry(): Int {
        return maxRetry
    }

    fun getHttp(): HttpPoster? {
        return http
    }

    /**
     * ChannelRequestSource posts through this poster; if none was set, its request fails before
     * sending.
     */
    fun setHttp(http: HttpPoster): ChannelConfigBuilder {
        this.http = http
        return this
    }

    /**
     * When true, ChannelRequestSource sends to ChannelReporter.getMockUrl instead of the
     * reporter's url.
     */
    fun setTageeMock(tageeMock: Boolean): ChannelConfigBuilder {
        this.tageeMock = tageeMock
        return this
    }

    fun isTageeMock(): Boolean {
        return tageeMock
    }

    fun setDebugEnv(debugEnv: Boolean): ChannelConfigBuilder {
        this.debugEnv = debugEnv
        return this
    }

    fun isDebugEnv(): Boolean {
        return this.debugEnv
    }


    /**
     * May be null, but ChannelRequestSource merges these into the request and requires non-empty
     * hdid and uid in them.
     */
    fun setParams(params: Map<String, String>?): ChannelConfigBuilder {
        this.params = params
        return this
    }

    fun getParams(): Map<String, String>? {
        return params
    }

    fun getContext(): Application? {
        return context
    }

    /**
     * ChannelRequestSource uses this for device parameters; without it the request fails.
     */
    fun setContext(context: Application): ChannelConfigBuilder {
        this.context = context
        return this
    }

    fun setLog(iLog: Logger): ChannelConfigBuilder {
        this.log = iLog
        return this
    }


    /**
     * @return true 首次安装
     *         false 不是首次安装
     */
    fun getNewInstall(): Boolean? {
        return newInstall
    }

    fun setNewInstall(newInstall: Boolean): ChannelConfigBuilder {
        this.newInstall = newInstall
        return this
    }


    fun getLog(): Logger? {
        return log
    }

    fun build(): ChannelReporter {
        log?.v("Channel-Tracer-Builder", "$this")
        return ChannelReporter(this)
    }

    override fun toString(): String {
        return "Builder(appId='$appId', clipboard='$clipboard', http=$http, " +
                "context=$context, params=$params, newInstall=$newInstall," +
                " debugEnv=$debugEnv, tageeMock=$tageeMock)"
    }

}
