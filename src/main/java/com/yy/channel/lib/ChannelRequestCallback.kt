/*
 * Receives the HTTP result for a ChannelRequestSource request and completes its Single. On success
 * it parses the JSON body into a ChannelResponse holding action, channelCode, extend and the raw
 * text. It then registers that response with ChannelTracerHolder, emits it, and sends a report
 * with the request params. Any exception during these steps ends in onError. A transport error
 * also ends in onError, carrying only its message text.
 */
package com.yy.channel.lib

import io.reactivex.SingleEmitter
import org.json.JSONObject

class ChannelRequestCallback(
    private val source: ChannelRequestSource,
    private val emitter: SingleEmitter<ChannelResponse>,
    private val params: HashMap<String, String>
) : ResponseCallback {

    override fun onSuccess(response: String) {
        try {
            // Any parse failure falls through to emitter.onError.
            val json = JSONObject(response)
            // ChannelResponse 作为响应回传
            val rets = HashMap<String, String>()
            val channelRsp = ChannelResponse(rets, "")
            val data = json.optJSONObject("data")
            val key = data?.optJSONObject("data")
            // For example, the body {"data":{"channelCode":"c1","data":{"action":"open"}}} gives
            // action open, channelCode c1 and an empty extend, since optString yields an empty
            // string for a missing key. Without an outer data object, all three values are empty.
            val action = if (data != null &&
                key != null
            ) key.optString("action") else ""
            rets["action"] = action
            // 渠道码
            val channelCode = data?.optString("channelCode") ?: ""
            rets["channelCode"] = channelCode
            // EXTEND
            val extend = data?.optString("extend") ?: ""
            rets["extend"] = extend
            channelRsp.setRets(rets)
            channelRsp.setResponse(response)
            ChannelTracerHolder.setLogger(channelRsp)
            // 回传给调用方
            emitter.onSuccess(channelRsp)
            // 上报扎点
            ChannelReporter.sendReport(source.tracer, params, rets)
        } catch (throwable: Throwable) {
            emitter.onError(throwable)
        }
    }

    override fun onError(code: Int, error: String) {
        emitter.onError(Throwable(error))
    }
}
