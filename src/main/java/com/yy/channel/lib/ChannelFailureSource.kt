/*
 * Single source that always fails. It emits an error naming the first configuration problem it
 * finds: an empty appId, then an unset newInstall flag, and otherwise a generic message.
 */
package com.yy.channel.lib

import android.text.TextUtils
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * 构造走通道的请求参数,配置有问题的包装
 */
class ChannelFailureSource(private val builder: ChannelConfigBuilder) : SingleOnSubscribe<ChannelResponse> {

    override fun subscribe(emitter: SingleEmitter<ChannelResponse>) {
        if (TextUtils.isEmpty(builder.getAppId())) {
            // appId 空
            emitter.onError(Throwable("appId is  empty"))
        } else if (builder.getNewInstall() == null) {
            // 未设置安装标识
            emitter.onError(Throwable("newInstall flag is  null"))
        } else {
            emitter.onError(Throwable("something err"))
        }
    }


}
