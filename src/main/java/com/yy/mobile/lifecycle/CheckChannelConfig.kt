/*
 * Fetches a channel jump command once and reports each stage as a statistics event. loadData reads
 * a boolean preference under KEY, requests the channel tags URL, and publishes the command through
 * channelCmdData when the response holds a jump link. It then passes the link's topSid to
 * monitorResult. monitorResult listens on RxBus for the next JoinChannelResult that has a channel
 * and reports SUC when that channel's top id equals the sid. The request and parse error paths
 * store true under KEY again, so a later loadData call repeats the request.
 */
package com.yy.mobile.lifecycle

import android.net.Uri
import android.text.TextUtils
import app.live.JoinChannelResult
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.RxBus
import com.yy.mobile.http2.HttpManager
import com.yy.mobile.http2.callback.StringCallback
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.garvato.business.gamevoice.endpoint.ApiUrls
import com.garvato.common.core.CoreManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import org.json.JSONObject

/**
 * 检查频道的配置
 * 1. 从业务端请求频道信息，包含指令
 * 2. 当进入频道的sid和指令所在的sid一致时，上报成功
 */
object CheckChannelConfig {
    /**
     * Subscription created by monitorResult. It is disposed after the first JoinChannelResult that
     * has a channel, whether or not its id matches, or after an error.
     */
    var dispose: Disposable? = null

    private val TAG = "CheckChannelConfig"

    /**
     * Reported by ordinal as key2, so reordering these constants changes the values sent. For
     * example, REQ_START is sent as 3 and FAILED_REQ as 4.
     */
    enum class STATE {
        SUC,
        SUC_JUMP,
        SUC_RSP,
        REQ_START,
        FAILED_REQ,
        FAILED_IN_CHANNEL,
        FAILED_JUMP,
        FAILED_INVALID_DATA,
    }

    /**
     * Carries the jump command string, or an empty string when the request or parsing fails.
     */
    var channelCmdData = SingleLiveEvent<String>()

    fun loadData() {
        // Defaults to true, so the first call after the preference is created makes the request.
        val isFirst = CommonPref.instance().getBoolean(KEY, true)
        if (isFirst) {
            report(STATE.REQ_START)
            HttpManager.getInstance().get().url(ApiUrls.getChannelTagsUrl()).build().execute(
                object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?) {
                        MLog.error(TAG, "onError：", e)
                        channelCmdData.value = ""
                        CommonPref.instance().putBoolean(KEY, true)
                        report(STATE.FAILED_REQ)
                    }

                    override fun onResponse(response: String?) {
                        MLog.info(TAG, "response：$response")
                        report(STATE.SUC_RSP)
                        try {
                            JSONObject(response).optString("data", "").run {
                                // Data that is empty or is not a channel jump link is neither
                                // published nor reported as a failure; only SUC_RSP is sent for
                                // it.
                                if (!TextUtils.isEmpty(this) && this.startsWith("yygamevoice://GVJump/Jump/channel")) {
                                    channelCmdData.value = this
                                    // A missing topSid becomes 0. A non-numeric value makes toLong
                                    // throw, which lands in the catch below.
                                    val topSid = Uri.parse(this).getQueryParameter("topSid")
                                    monitorResult(topSid?.toLong() ?: 0)
                                }
                            }
                        } catch (e: Exception) {
                            // Invalid JSON or a bad topSid clears the command and stores true
                            // under KEY, so a later loadData retries.
                            channelCmdData.postValue("")
                            CommonPref.instance().putBoolean(KEY, true)
                            report(STATE.FAILED_INVALID_DATA)
                        }
                    }
                },
            )
            // Stores false so later calls skip the request unless an error path has set the flag
            // back to true.
            CommonPref.instance().putBoolean(KEY, false)
        }
        MLog.info(TAG, "is_app_first_use:$isFirst")
    }

    fun report(state: STATE) {
        Property().apply {
            // Falls back to "0" when there is no auth core or no user id.
            val uid = CoreManager.getAuthCore()?.userId?.toString() ?: "0"
            putString("key1", uid)
            putString("key2", state.ordinal.toString())
        }.also {
            HiidoSDK.instance().reportTimesEvent(0, "4014", "0002", it)
        }
    }

    // 监听进频道结果，sid一致时上报成功
    internal fun monitorResult(sid: Long) {
        dispose = RxBus.getDefault()
            .register(JoinChannelResult::class.java)
            .subscribeOn(Schedulers.io()).filter(Predicate { it.channel != null })
            .subscribe(
                {
                    val channelInfo = it.channel
                    channelInfo!!.top.run {
                        // With a sid of 0 from a missing topSid, success is reported only if the
                        // joined channel's top id is also 0.
                        if (this == sid) {
                            report(STATE.SUC)
                        }
                    }
                    dispose?.dispose()
                },
                {
                    dispose?.dispose()
                },
            )
    }
}
