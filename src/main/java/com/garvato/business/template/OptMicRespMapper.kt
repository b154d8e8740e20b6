/*
 * Maps a PbResponse to its YypOptMicResp payload, the type that optMic yields and that
 * CanSpeakSuccessConsumer receives.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

object OptMicRespMapper : Function<PbResponse, YypOptMicResp> {
    @Throws(Exception::class)
    override fun apply(it: PbResponse): YypOptMicResp {
        return it.getData<YypOptMicResp>();
    }
}
