/*
 * On each tick, it sends one channel user heartbeat carrying the logged-in uid through PbService
 * with its default timeout. It maps the reply with UserHeartRespMapper on the main thread, then
 * routes success and failure to the ack and error consumers. Unlike MicHealthTicker, it does not
 * check the current channel first.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplatePlay
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 用户心跳定时器
 * 发送频道用户心跳以保持用户在线状态
 *
 */
internal class UserHeartTicker(private val _outer: TemplateCoreImpl, private val interval: Ref.LongRef) : Consumer<Long> {
    override fun accept(t: Long) {
        MLog.info("TemplateCoreImpl", "startSendChannelUserHeartInterval interval....${interval.element}")
        val uid = CoreManager.getAuthCore().userId
        val impl = CoreManager.getCore(PbService::class.java)
        val req = impl.requestWithDefaultTimeout(
            PbRequest(YypTemplatePlay.YypChannelUserHeartReq.newBuilder().setUid(uid).build())
        )
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = req.map(UserHeartRespMapper).subscribe(UserHeartAckConsumer, UserHeartErrorConsumer)
        // Overwritten on every tick, so it holds only the latest request's subscription.
        _outer.userHeartDisposable = disposable
    }
}
