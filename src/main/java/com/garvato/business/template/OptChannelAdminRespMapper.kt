/*
 * Turns a PbResponse into its typed YypOptChannelAdminResp data, holding no state, so one shared
 * instance serves every RxJava map step.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.YypOptChannelAdminResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

private object OptChannelAdminRespMapper : Function<PbResponse, YypOptChannelAdminResp> {

    override fun apply(it: PbResponse): YypOptChannelAdminResp {
        return it.getData<YypOptChannelAdminResp>()
    }

}
