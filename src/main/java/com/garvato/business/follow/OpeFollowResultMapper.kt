/*
 * Runs as an RxJava map step after a single follow or unfollow request. When the server code is 0,
 * it updates the cached follow flag for userId in FollowCoreImpl. It then passes the response on
 * unchanged.
 */
package com.garvato.business.follow

import com.google.protobuf.GeneratedMessageLite
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.OpeFollowRelationshipResp
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain.OpeType
import io.reactivex.functions.Function

/**
 * 关注操作返回后，按操作类型更新该uid的关注缓存
 */
class OpeFollowResultMapper(private val cacheHolder: FollowCoreImpl, private val userId: Long, private val opeType: OpeType) : Function<GeneratedMessageLite<*, *>, OpeFollowRelationshipResp> {
    override fun apply(stream: GeneratedMessageLite<*, *>): OpeFollowRelationshipResp {
        val opeFollowRelationshipResp = stream as OpeFollowRelationshipResp
        val result = opeFollowRelationshipResp.code == 0
        // This is computed on every call but only used on success. SET_OPE means followed, and
        // every other operation means not followed.
        val followState = OpeType.SET_OPE == opeType
        // A non-zero code leaves any existing cache entry as it was.
        if (result) cacheHolder.statisticsCache.put(userId, followState)
        return opeFollowRelationshipResp
    }
}
