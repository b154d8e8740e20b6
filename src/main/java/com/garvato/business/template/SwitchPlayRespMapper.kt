/*
 * Function that pulls the YypSwitchPlayResp out of a PbResponse, matching the result type of
 * switchPlay in TemplatePlayApi.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypSwitchPlayResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

object SwitchPlayRespMapper : Function<PbResponse, YypSwitchPlayResp> {
    @Throws(Exception::class)
    override fun apply(it: PbResponse): YypSwitchPlayResp {
        return it.getData<YypSwitchPlayResp>();
    }
}
