/*
 * Runs as an RxJava map step after a batch follow or unfollow request. It casts the generic
 * protobuf message to the batch response. On success it records one follow flag per requested uid
 * in the statisticsCache of FollowCoreImpl, then passes the response on unchanged.
 */
package com.garvato.business.follow

import com.google.protobuf.GeneratedMessageLite
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.BatchOpeFollowRelationshipResp
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.OpeType
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.RelationshipType
import io.reactivex.functions.Function

/**
 * 批量关注操作返回后，按操作类型更新每个uid的关注缓存
 */
class BatchFollowResultMapper(private val cacheHolder: FollowCoreImpl, private val relationshipType: RelationshipType, private val uids: List<Long>, private val opeType: OpeType) : Function<GeneratedMessageLite<*, *>, BatchOpeFollowRelationshipResp> {
    override fun apply(stream: GeneratedMessageLite<*, *>): BatchOpeFollowRelationshipResp {
        // Kotlin `as` throws ClassCastException if the upstream emits any other message type.
        val batchOpeFollowRelationshipResp = stream as BatchOpeFollowRelationshipResp
        // Both must hold: a zero code with another relationship type leaves the cache untouched.
        val result = (batchOpeFollowRelationshipResp.code == 0) and (RelationshipType.FOLLOW_RELATIONSHIP == relationshipType)
        if (result) for (uid in uids) {
            // SET_OPE caches true and any other operation caches false, so the same value goes to
            // every uid in the list.
            val followState = OpeType.SET_OPE == opeType
            cacheHolder.statisticsCache.put(uid, followState)
        }
        return batchOpeFollowRelationshipResp
    }
}
