/*
 * Reads the typed YypAnchorTypeResp payload out of a PbResponse, as the map step between the
 * anchor-type request and AnchorTypeConsumer.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypAnchorTypeResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object AnchorTypeMapper : Function<PbResponse, YypAnchorTypeResp> {

    override fun apply(it: PbResponse): YypAnchorTypeResp {
        return it.getData<YypAnchorTypeResp>()
    }
}
