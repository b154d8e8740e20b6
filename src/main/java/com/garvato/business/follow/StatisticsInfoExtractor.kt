/*
 * Stateless singleton map step that pulls the statistics block out of a statistics query response.
 * Because it holds no state, one instance can be shared across all chains.
 */
package com.garvato.business.follow

import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.QueryRelationshipStatisticsInfoResp
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.RelationshipStatisticsInfo
import io.reactivex.functions.Function

object StatisticsInfoExtractor : Function<QueryRelationshipStatisticsInfoResp, RelationshipStatisticsInfo> {
    override fun apply(queryRelationshipStatisticsInfoResp: QueryRelationshipStatisticsInfoResp): RelationshipStatisticsInfo {
        // No null check is made here, so the result is whatever the response holds.
        return queryRelationshipStatisticsInfoResp.relationshipStatisticsInfo
    }
}
