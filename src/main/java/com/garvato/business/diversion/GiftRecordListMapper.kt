/*
 * Reduces a gift-record reply to only its list of ReceiveGiftRecord entries and drops the other
 * reply fields, for use in requestGiftRecords.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.ReceiveGiftRecord
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypReceiveGiftRecordResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object GiftRecordListMapper : Function<PbResponse, List<ReceiveGiftRecord>> {

    override fun apply(it: PbResponse): List<ReceiveGiftRecord> {
        return it.getData<YypReceiveGiftRecordResp>().giftRecordsList
    }
}
