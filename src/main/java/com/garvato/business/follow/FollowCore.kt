package com.garvato.business.follow

import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain
import com.garvato.common.core.CoreService

/**
 * Description :  关注core
 */
interface FollowCore : CoreService {

    /**
     * Queries the follow flag between two users; the stream is delivered on the Android main
     * thread.
     */
    fun queryRelationshipFlag(operatorUid: Long, oppositeUid: Long): io.reactivex.Maybe<SpfRelationshipchain.QueryRelationshipFlagResp>

    /**
     * Batch variant of the flag query; every uid in the list is sent in a single request.
     */
    fun batchQueryRelationshipFlag(operatorUid: Long, oppositeUid: List<Long>): io.reactivex.Maybe<SpfRelationshipchain.BatchQueryRelationshipFlagResp>

    /**
     * 操作关注关系，关注或取消关注
     */
    fun opeFollowRelationship(operatorUid: Long, oppositeUid: Long, relationshipType: SpfRelationshipchain.RelationshipType, opeType: SpfRelationshipchain.OpeType): io.reactivex.Maybe<SpfRelationshipchain.OpeFollowRelationshipResp>

    /**
     * Returns follow statistics for a user, choosing the logged-in or loginless interface by
     * whether the uid is the current user.
     */
    fun queryStatisticsInfo(operatorUid: Long, relationshipType: SpfRelationshipchain.RelationshipType): io.reactivex.Maybe<SpfRelationshipchain.RelationshipStatisticsInfo>

    /**
     * 批量操作关注关系
     */
    fun batchOpeFollowRelationship(operatorUid: Long, oppositeUids: MutableList<Long>, relationshipType: SpfRelationshipchain.RelationshipType
                                   , opeType: SpfRelationshipchain.OpeType): io.reactivex.Maybe<SpfRelationshipchain.BatchOpeFollowRelationshipResp>


    /***
     *检测是否已经 关注过
     *     true 表明关注过
     */
    fun isFollowing(uid: Long): io.reactivex.Maybe<Boolean>

}
