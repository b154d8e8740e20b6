/*
 * Assembles the channel request on subscribe: appid, ChannelReporter's token, app version, a
 * strong-match flag, device parameters, then the caller's params. It checks hdid and uid, then
 * posts through the configured HttpPoster, and ChannelRequestCallback completes the emitter.
 */
package com.yy.channel.lib

import android.text.TextUtils
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * 构造走通道的请求参数
 */
class ChannelRequestSource(
    internal val tracer: ChannelReporter,
    internal val config: ChannelConfigBuilder
) : SingleOnSubscribe<ChannelResponse> {

    override fun subscribe(emitter: SingleEmitter<ChannelResponse>) {
        val map = HashMap<String, String>()
        map["appid"] = config.getAppId()
        val markedText = ChannelReporter.parseMarkedTextOf(tracer)
        map["token"] = markedText
        // appver： app版本号
        map["appver"] = ChannelReporter.appVersionOf(tracer, config.getContext())
        // 是否为强匹配：token 为空时为弱匹配
        map["strongMatch"] = if (TextUtils.isEmpty(markedText)) "0" else "1"
        val deviceParams =
            config.getContext()?.let { ChannelReporter.deviceParamsOf(tracer, it) }
        // A null context leaves deviceParams null, and the !! then throws.
        map.putAll(deviceParams!!)

        // 调用方传入的参数，须包含 hdid 和 uid
        config.getParams()?.let {
            // Added last, so a caller key such as appid overrides the value set above.
            map.putAll(
                it
            )
        }

        // 验证
        val notEmpty = !TextUtils.isEmpty(
            config.getParams()!!["hdid"]
        ) && !TextUtils.isEmpty(
            config.getParams()!!["uid"]
        )
        // This check runs only after the map is built and before posting. For example, params with
        // a uid but an empty hdid throw here, and nothing is sent.
        if (!notEmpty) {
            throw IllegalArgumentException("缺少参数")
        }

        // 调用
        config.getHttp()!!.post(
            if (config.isTageeMock()) ChannelReporter.getMockUrl(tracer) else tracer.url,
            map,
            ChannelRequestCallback(this, emitter, map)
        )
    }
}
