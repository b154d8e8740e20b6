/*
 * Narrows the generic protobuf message returned by sendMiddleStage to the loginless statistics
 * response. Any other message type throws ClassCastException inside map, which reaches subscribers
 * as an error.
 */
package com.garvato.business.follow

import com.google.protobuf.GeneratedMessageLite
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain
import io.reactivex.functions.Function

internal object LoginlessRespCaster : Function<GeneratedMessageLite<*, *>, SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp> {
    override fun apply(t: GeneratedMessageLite<*, *>): SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp {
        return t as SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp;
    }
}
