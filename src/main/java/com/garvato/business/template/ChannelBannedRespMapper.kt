/*
 * Extracts the YypChannelBannedResp payload from a PbResponse, which is the result type of
 * setChannelBanned.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

object ChannelBannedRespMapper : Function<PbResponse, YypChannelBannedResp> {
    @Throws(Exception::class)
    override fun apply(it: PbResponse): YypChannelBannedResp {
        return it.getData<YypChannelBannedResp>();
    }
}
