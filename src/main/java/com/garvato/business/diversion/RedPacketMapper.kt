/*
 * Reads the typed YypChannelRedPacketResp payload out of a PbResponse, as the map step in
 * requestRedPacket before the reply becomes a Single.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object RedPacketMapper : Function<PbResponse, YypChannelRedPacketResp> {

    override fun apply(it: PbResponse): YypChannelRedPacketResp {
        return it.getData<YypChannelRedPacketResp>()
    }
}
