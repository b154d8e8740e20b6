/*
 * Reads the typed YypChannelRedPacketOpenResp payload out of a PbResponse, as the map step in
 * requestRedPacketOpen before the reply becomes a Single.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketOpenResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object RedPacketOpenMapper : Function<PbResponse, YypChannelRedPacketOpenResp> {

    override fun apply(it: PbResponse): YypChannelRedPacketOpenResp {
        return it.getData<YypChannelRedPacketOpenResp>()
    }
}
