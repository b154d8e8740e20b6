/*
 * Extracts the typed YypMicHeartResp from a response; a stateless singleton used as an RxJava map
 * function.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicHeartResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

private object MicHeartMapper : Function<PbResponse, YypMicHeartResp> {

    override fun apply(it: PbResponse): YypMicHeartResp {
        return it.getData<YypMicHeartResp>()
    }

}
