/*
 * Turns each raw PbResponse into its decoded channel notice message, so downstream consumers get
 * the typed response instead of the wrapper.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object ChannelNoticeRespMapper :
        Function<PbResponse, YypSyRoomplay.PbYypGetChannelNoticeResp> {
    override fun apply(it: PbResponse) = it.getData<YypSyRoomplay.PbYypGetChannelNoticeResp>()
}
