/*
 * Rx mapping function that pulls the YypGetBriefChannelUserInfoResp payload out of a PbResponse.
 * If getData throws inside map, the stream ends with that error.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetBriefChannelUserInfoResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

object BriefUserInfoRespMapper : Function<PbResponse, YypGetBriefChannelUserInfoResp> {
    @Throws(Exception::class)
    override fun apply(it: PbResponse): YypGetBriefChannelUserInfoResp {
        return it.getData<YypGetBriefChannelUserInfoResp>();
    }
}
