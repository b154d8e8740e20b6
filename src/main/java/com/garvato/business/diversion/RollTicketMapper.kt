/*
 * Reads the typed YypRollTicketResp payload out of a PbResponse, as the map step in
 * requestRollTicket before it becomes a Single.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypRollTicketResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object RollTicketMapper : Function<PbResponse, YypRollTicketResp> {

    override fun apply(it: PbResponse): YypRollTicketResp {
        return it.getData<YypRollTicketResp>()
    }
}
