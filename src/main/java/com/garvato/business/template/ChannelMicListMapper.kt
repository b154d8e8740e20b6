package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateMic.YypGetChannelMicListResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

/**
 * Maps a mic list response and, as a side effect, pushes its mic list into the core before the
 * response reaches subscribers.
 */
private class ChannelMicListMapper(private val core: TemplateCoreImpl) : Function<PbResponse, YypGetChannelMicListResp> {

    override fun apply(it: PbResponse): YypGetChannelMicListResp {
        val resp = it.getData<YypGetChannelMicListResp>()
        val micList = resp.micList
        // Update first so the health check and the seat sync act on the new mic list.
        core.applyMicList(micList)
        core.checkMicHealth()
        core.syncMicSeats()
        return resp
    }

}
