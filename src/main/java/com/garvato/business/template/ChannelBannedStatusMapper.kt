/*
 * Mapping function from a PbResponse to its YypChannelBannedStatusResp, the type that
 * reqChannelBannedText yields.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

object ChannelBannedStatusMapper : Function<PbResponse, YypChannelBannedStatusResp> {
    @Throws(Exception::class)
    override fun apply(it: PbResponse): YypChannelBannedStatusResp {
        return it.getData<YypChannelBannedStatusResp>();
    }
}
