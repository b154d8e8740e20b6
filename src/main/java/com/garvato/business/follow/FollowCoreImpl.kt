/*
 * Sends follow-relationship protobuf requests through PbService.sendMiddleStage. Each request sets
 * appid from SvcUtils.buildTime and the caller's uids. Every pipeline switches to the Android main
 * thread before its map step, so mappers and subscribers run there. Flag and follow operations
 * pass this instance to their mapper classes. The statistics query picks the logged-in or
 * loginless endpoint by comparing uids. isFollowing answers from statisticsCache when it can and
 * falls back to a network flag query otherwise.
 */
package com.garvato.business.follow

import android.util.LruCache
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain
import com.garvato.business.ent.pb.PbService
import com.garvato.common.core.CoreClientBase
import com.garvato.common.core.CoreManager
import com.garvato.common.utils.SvcUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Description : 关注core
 */
class FollowCoreImpl : CoreClientBase(), FollowCore {

    /**
     * Maps a uid to whether the current user follows it and holds at most 300 entries, dropping
     * the least recently used. Only isFollowing reads it. Nothing in this class writes to it, and
     * the internal visibility lets other classes in the package reach it.
     */
    internal val statisticsCache = LruCache<Long, Boolean>(300)

    /**
     * Asks the server for the relationship flag between operatorUid and oppositeUid. The generic
     * response goes through QueryFlagMapper with this instance on the main thread.
     */
    override fun queryRelationshipFlag(operatorUid: Long, oppositeUid: Long): io.reactivex.Maybe<SpfRelationshipchain.QueryRelationshipFlagResp> {

        return CoreManager.getCore(PbService::class.java).sendMiddleStage(
                SpfRelationshipchain.QueryRelationshipFlagReq.newBuilder()
                        .setAppid(SvcUtils.buildTime)
                        .setOperatorUid(operatorUid)
                        .setOppositeUid(oppositeUid)
                        .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .map(QueryFlagMapper(this))

    }


    override fun batchQueryRelationshipFlag(operatorUid: Long, oppositeUid: List<Long>): io.reactivex.Maybe<SpfRelationshipchain.BatchQueryRelationshipFlagResp> {

        return CoreManager.getCore(PbService::class.java).sendMiddleStage(
                SpfRelationshipchain.BatchQueryRelationshipFlagReq.newBuilder()
                        .setAppid(SvcUtils.buildTime)
                        .setOperatorUid(operatorUid)
                        .addAllOppositeUid(oppositeUid)
                        .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .map(BatchQueryFlagMapper(this))

    }

    override fun opeFollowRelationship(operatorUid: Long, oppositeUid: Long, relationshipType: SpfRelationshipchain.RelationshipType, opeType: SpfRelationshipchain.OpeType): io.reactivex.Maybe<SpfRelationshipchain.OpeFollowRelationshipResp> {
        return CoreManager.getCore(PbService::class.java).sendMiddleStage(
                SpfRelationshipchain.OpeFollowRelationshipReq.newBuilder()
                        .setAppid(SvcUtils.buildTime)
                        .setOperatorUid(operatorUid)
                        .setOppositeUid(oppositeUid)
                        .setRelationshipType(relationshipType)
                        .setOpeType(opeType)
                        .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .map(OpeFollowResultMapper(this, oppositeUid, opeType))
    }


    /**
     * Builds the statistics request that needs no login. LoginlessRespCaster narrows the generic
     * response, and a reply of the wrong type surfaces as an error on the Maybe.
     */
    fun queryStatisticsInfoWithoutLogin(operatorUid: Long, relationshipType: SpfRelationshipchain.RelationshipType): io.reactivex.Maybe<SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp> {
        return CoreManager.getCore(PbService::class.java).sendMiddleStage(
                SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginReq.newBuilder()
                        .setAppid(SvcUtils.buildTime)
                        .setOperatorUid(operatorUid)
                        .setRelationshipType(relationshipType)
                        .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .map(LoginlessRespCaster)
    }

    /**
     * Builds the statistics request for a logged-in user and passes the response through
     * StatisticsRespIdentity.
     */
    fun queryStatisticsInfo2(operatorUid: Long, relationshipType: SpfRelationshipchain.RelationshipType): io.reactivex.Maybe<SpfRelationshipchain.QueryRelationshipStatisticsInfoResp> {
        return CoreManager.getCore(PbService::class.java).sendMiddleStage(
                SpfRelationshipchain.QueryRelationshipStatisticsInfoReq.newBuilder()
                        .setAppid(SvcUtils.buildTime)
                        .setOperatorUid(operatorUid)
                        .setRelationshipType(relationshipType)
                        .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .map(StatisticsRespIdentity)
    }

    override fun queryStatisticsInfo(operatorUid: Long, relationshipType: SpfRelationshipchain.RelationshipType): io.reactivex.Maybe<SpfRelationshipchain.RelationshipStatisticsInfo> {
        val authCore = CoreManager.getAuthCore()
        // For example, with userId 100, operatorUid 100 uses the logged-in request and operatorUid
        // 200 uses the loginless one. Both branches query FOLLOW_RELATIONSHIP, and their filters
        // turn an unsuccessful reply into an empty Maybe rather than an error.
        val dest = authCore.userId
        // 查询自己的走登录接口，查询别人的走免登录接口
        return if (dest == operatorUid) queryStatisticsInfo2(operatorUid, SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP).filter(StatisticsRespSuccessPredicate).map(StatisticsInfoExtractor)
        else queryStatisticsInfoWithoutLogin(operatorUid, SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP).filter(SuccessCodePredicate).map(StatisticsInfoMapper)
    }

    override fun batchOpeFollowRelationship(operatorUid: Long, oppositeUids: MutableList<Long>, relationshipType: SpfRelationshipchain.RelationshipType, opeType: SpfRelationshipchain.OpeType): io.reactivex.Maybe<SpfRelationshipchain.BatchOpeFollowRelationshipResp> {
        return CoreManager.getCore(PbService::class.java).sendMiddleStage(
                SpfRelationshipchain.BatchOpeFollowRelationshipReq.newBuilder()
                        .setAppid(SvcUtils.buildTime)
                        .setOperatorUid(operatorUid)
                        .addAllOppositeUids(oppositeUids)
                        .setRelationshipType(relationshipType)
                        .setOpeType(opeType)
                        .build()
        ).observeOn(AndroidSchedulers.mainThread())
                .map(BatchFollowResultMapper(this, relationshipType, oppositeUids, opeType))

    }

    /***
     *检测是否已经 关注过
     *     true 表明关注过
     */
    override fun isFollowing(uid: Long): io.reactivex.Maybe<Boolean> {
        // A cache hit returns at once with no network call. For example, a stored false yields
        // Maybe.just(false).
        val cachedValue = statisticsCache.get(uid)
        if (cachedValue != null) {
            MLog.info("FollowCoreImpl", "queryRelationshipFlagWithCache $uid cache isFollow = $cachedValue")
            return if (cachedValue) {
                io.reactivex.Maybe.just(true)
            } else {
                io.reactivex.Maybe.just(false)
            }
        }
        // On a miss, queries the flag from the logged-in user to uid, and FollowFlagChecker(uid)
        // turns the response into a Boolean.
        return CoreManager.getAuthCore().userId.let {
            queryRelationshipFlag(it, uid)
        }.map(FollowFlagChecker(uid))

    }

}
