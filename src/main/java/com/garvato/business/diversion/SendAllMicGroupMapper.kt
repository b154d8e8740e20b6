/*
 * Reads the typed YypSendAllMicToEnterGroupResp payload out of a PbResponse, as the map step in
 * requestSendAllMicToEnterGroup before the reply is returned as a Single.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object SendAllMicGroupMapper : Function<PbResponse,
                                                YypSendAllMicToEnterGroupResp> {

    override fun apply(it: PbResponse): YypSendAllMicToEnterGroupResp {
        return it.getData<YypSendAllMicToEnterGroupResp>()
    }
}
