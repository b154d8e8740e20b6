/*
 * Stateless filter that lets a statistics response through only when its result code signals
 * success.
 */
package com.garvato.business.follow

import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.QueryRelationshipStatisticsInfoResp
import io.reactivex.functions.Predicate

object StatisticsRespSuccessPredicate : Predicate<QueryRelationshipStatisticsInfoResp> {
    override fun test(queryRelationshipStatisticsInfoResp: QueryRelationshipStatisticsInfoResp): Boolean {
        // Zero is treated as success; any other code drops the item from the stream.
        return queryRelationshipStatisticsInfoResp.code == 0
    }
}
