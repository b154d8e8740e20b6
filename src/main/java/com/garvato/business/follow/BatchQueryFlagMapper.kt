/*
 * Runs as an RxJava map step after a batch relationship-flag query. It walks the per-uid status
 * map and caches whether each uid is followed in the statisticsCache of FollowCoreImpl. It returns
 * the response unchanged. No result code is checked, so every returned entry is written.
 */
package com.garvato.business.follow

import com.google.protobuf.GeneratedMessageLite
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.BatchQueryRelationshipFlagResp
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.RelationshipStatus
import io.reactivex.functions.Function

/**
 * 批量查询返回后，按uid缓存是否为互相关注或单向关注
 */
class BatchQueryFlagMapper(private val cacheHolder: FollowCoreImpl) : Function<GeneratedMessageLite<*, *>, BatchQueryRelationshipFlagResp> {
    override fun apply(stream: GeneratedMessageLite<*, *>): BatchQueryRelationshipFlagResp {
        val batchQueryRelationshipFlagResp = stream as BatchQueryRelationshipFlagResp
        val relationshipStatusInfos = batchQueryRelationshipFlagResp.relationshipStatusInfosMap
        if (relationshipStatusInfos != null) {
            for ((key, value) in relationshipStatusInfos) {
                // A null entry value gives a null status, which matches neither constant, so that
                // uid is cached as false.
                val followRelationshipStatus = value?.followRelationshipStatus
                // Only DUPLEXRELATIONSHIP or SINGLEACTIVE give true; any other status stores false
                // and overwrites an earlier true for that key.
                cacheHolder.statisticsCache.put(key, (RelationshipStatus.DUPLEXRELATIONSHIP == followRelationshipStatus) or (RelationshipStatus.SINGLEACTIVE == followRelationshipStatus))
            }
        }
        return batchQueryRelationshipFlagResp
    }
}
