/*
 * Serves as the map step in MessageFreeApiImpl.setMessageFree, unwrapping a PbResponse into
 * PbYYSetMessageFreeResp.
 */
package com.garvato.business.message

import com.yy.mobilevoice.common.proto.card.YypCard
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object SetMessageFreeMapper : Function<PbResponse, YypCard.PbYYSetMessageFreeResp> {
    override fun apply(t: PbResponse): YypCard.PbYYSetMessageFreeResp? {
        // RxJava 2's map turns a null returned here into an error.
        return t.getData<YypCard.PbYYSetMessageFreeResp>()
    }

}
