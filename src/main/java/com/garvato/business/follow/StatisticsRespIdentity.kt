/*
 * Stateless singleton map step that narrows a generic protobuf message to the statistics query
 * response type without changing it.
 */
package com.garvato.business.follow

import com.google.protobuf.GeneratedMessageLite
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.QueryRelationshipStatisticsInfoResp
import io.reactivex.functions.Function

object StatisticsRespIdentity : Function<GeneratedMessageLite<*, *>, QueryRelationshipStatisticsInfoResp> {
    override fun apply(stream: GeneratedMessageLite<*, *>): QueryRelationshipStatisticsInfoResp {
        // Throws ClassCastException if the stream carries a different message type.
        return stream as QueryRelationshipStatisticsInfoResp
    }
}
