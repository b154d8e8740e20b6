/*
 * Runs as an RxJava map step after a single relationship-flag query. It caches whether the
 * opposite uid is followed in the statisticsCache of FollowCoreImpl and returns the response
 * unchanged. The result code is not checked.
 */
package com.garvato.business.follow

import com.google.protobuf.GeneratedMessageLite
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.QueryRelationshipFlagResp
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.RelationshipStatus
import io.reactivex.functions.Function

/**
 * 查询返回后，缓存对方uid是否为互相关注或单向关注
 */
class QueryFlagMapper(private val cacheHolder: FollowCoreImpl) : Function<GeneratedMessageLite<*, *>, QueryRelationshipFlagResp> {
    override fun apply(stream: GeneratedMessageLite<*, *>): QueryRelationshipFlagResp {
        val queryRelationshipFlagResp = stream as QueryRelationshipFlagResp
        val relationshipStatusInfo = queryRelationshipFlagResp.relationshipStatusInfo
        // Without an info block there is no uid to key on, so nothing is cached.
        if (relationshipStatusInfo != null) {
            val followRelationshipStatus = relationshipStatusInfo.followRelationshipStatus
            // The key comes from the response's oppositeUid rather than from a requested id.
            // DUPLEXRELATIONSHIP or SINGLEACTIVE stores true, and any other status stores false.
            cacheHolder.statisticsCache.put(relationshipStatusInfo.oppositeUid, (RelationshipStatus.DUPLEXRELATIONSHIP == followRelationshipStatus) or (RelationshipStatus.SINGLEACTIVE == followRelationshipStatus))
        }
        return queryRelationshipFlagResp
    }
}
