/*
 * On each Boolean it receives, sends an empty channel notice request through PbService and unwraps
 * the reply with ChannelNoticeRespMapper. The result goes to ChannelNoticeSuccessConsumer on the
 * main thread, and any failure goes to ChannelNoticeErrorConsumer.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

internal class ChannelNoticeRequestConsumer(internal val fragment: ChannelAmuseSeatFragment) :
        Consumer<Boolean> {

    /**
     * The Boolean is never read, so every emission, true or false, starts a new request.
     */
    override fun accept(succ: Boolean?) {
        CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(
                        PbRequest(
                                YypSyRoomplay.PbYypGetChannelNoticeReq.newBuilder()
                                        .build()))
                .compose(fragment.bindToLifecycle())
                .map(ChannelNoticeRespMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChannelNoticeSuccessConsumer(this),
                        ChannelNoticeErrorConsumer)
    }
}
