/*
 * Extracts the RelationshipStatisticsInfo part of a loginless statistics response. This lets
 * queryStatisticsInfo emit only the statistics once SuccessCodePredicate has accepted the reply.
 */
package com.garvato.business.follow

import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain
import io.reactivex.functions.Function

internal object StatisticsInfoMapper : Function<SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp, SpfRelationshipchain.RelationshipStatisticsInfo> {
    override fun apply(t: SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp): SpfRelationshipchain.RelationshipStatisticsInfo {
        return t.getRelationshipStatisticsInfo()
    }
}
