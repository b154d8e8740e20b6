/*
 * Turns a PbResponse into its typed YypKickFromChannelResp, holding no state, so one shared
 * instance serves every RxJava map step.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypKickFromChannelResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

private object KickFromChannelMapper : Function<PbResponse, YypKickFromChannelResp> {

    override fun apply(it: PbResponse): YypKickFromChannelResp {
        return it.getData<YypKickFromChannelResp>()
    }

}
