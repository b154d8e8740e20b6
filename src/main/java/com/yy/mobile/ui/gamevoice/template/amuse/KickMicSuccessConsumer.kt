/*
 * Runs when the KICK_MIC started by KickMicItemClickListener succeeds. It sends CLOSE_MIC for the
 * same user and seat index through the fragment's presenter, then logs the response, and it relies
 * on the fragment's onCreate having set mPresenter.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.garvato.common.core.CoreManager
import io.reactivex.functions.Consumer

class KickMicSuccessConsumer(val listener: KickMicItemClickListener,
        val pos:Int) : Consumer<YypTemplateMic.YypOptMicResp> {
    override fun accept(response: YypTemplateMic.YypOptMicResp) {

        listener.fragment.mPresenter.optMic(CoreManager.getAuthCore().userId,listener.user.userId,
                pos,
                YypTemplateMic.OptMicType.CLOSE_MIC)
        MLog.info(ChannelAmuseSeatFragment::class.java.simpleName, "optMic[]  success,$response")
    }
}
