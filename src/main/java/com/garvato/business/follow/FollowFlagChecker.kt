/*
 * Maps a single relationship-flag response to a Boolean "is following" result for use in an RxJava
 * chain, and logs the outcome. It applies the same two-status rule as the caching mappers but
 * never writes to any cache.
 */
package com.garvato.business.follow

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.QueryRelationshipFlagResp
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.RelationshipStatus
import io.reactivex.functions.Function

/**
 * 从查询返回中判断是否已关注（互相关注或单向关注），并打印结果
 */
class FollowFlagChecker(private val uid: Long) : Function<QueryRelationshipFlagResp, Boolean> {

    override fun apply(queryRelationshipFlagResp: QueryRelationshipFlagResp): Boolean {
        // Delegates so the same check can be called directly without going through RxJava.
        return isFollowing(queryRelationshipFlagResp)
    }

    fun isFollowing(queryRelationshipFlagResp: QueryRelationshipFlagResp): Boolean {
        val relationshipStatusInfo = queryRelationshipFlagResp.relationshipStatusInfo
        val followRelationshipStatus = relationshipStatusInfo?.followRelationshipStatus
        // A missing info block or status yields false rather than an exception; for example, a
        // status of DUPLEXRELATIONSHIP yields true.
        val isFollow = if (relationshipStatusInfo == null || followRelationshipStatus == null) false else (RelationshipStatus.DUPLEXRELATIONSHIP == followRelationshipStatus) or
                (RelationshipStatus.SINGLEACTIVE == followRelationshipStatus)
        // The uid logged is the one passed to the constructor, not the one carried in the
        // response.
        MLog.info("FollowCoreImpl", "queryRelationshipFlagWithCache " + uid +
                " online" +
                " isFollow = " + isFollow)

        return isFollow
    }
}
