package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay
import com.garvato.business.gamevoice.ChannelMemberInOutManager
import com.garvato.common.core.CoreManager
import io.reactivex.functions.Consumer

internal class ChannelNoticeSuccessConsumer constructor(private val observer: ChannelNoticeRequestConsumer) :
        Consumer<YypSyRoomplay.PbYypGetChannelNoticeResp> {

	override fun accept(notice: YypSyRoomplay.PbYypGetChannelNoticeResp?) {
		// The top channel id is read when the response arrives, not when it was requested. A
		// switch in between caches the notice under the new id.
		val currentTopSid = CoreManager.getGameVoiceCore().getCurrentTopSid().toString()
		ChannelMemberInOutManager.getInstance().cacheChannelNotice(currentTopSid, notice)
        MLog.info("ChannelAmuseSeatFragment", "PbYypGetChannelNoticeResp sid" + currentTopSid)
		// This refreshes only the first item, with payload 10, so the adapter can do a partial
		// rebind. It is skipped if the adapter is null.
		observer.fragment.amuseSeatAdapter?.notifyItemChanged(0, 10)
	}
}
