/*
 * Serves as the map step in MessageFreeApiImpl.getMessageFree, unwrapping a PbResponse into
 * PbYYpGetMessageFreeResp.
 */
package com.garvato.business.message

import com.yy.mobilevoice.common.proto.card.YypCard
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object GetMessageFreeMapper : Function<PbResponse, YypCard.PbYYpGetMessageFreeResp> {
    override fun apply(t: PbResponse): YypCard.PbYYpGetMessageFreeResp? {
        // RxJava 2's map turns a null returned here into an error.
        return t.getData<YypCard.PbYYpGetMessageFreeResp>()
    }
}
