/*
 * Declares the valued user service as a CoreService, mixing synchronous reads such as the user
 * flag, recommend list and tag lookup with RxJava streams for one-shot results and an ongoing
 * uid-to-tag map.
 */
package com.garvato.business.user.valueuser

import com.yy.mobilevoice.common.proto.recommend.YypRecommend.RecommendValuableUser
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableUserEvent
import com.garvato.common.core.CoreService
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.LinkedList

interface ValuedUserCore : CoreService {

    /**
     * A Maybe yields at most one value, so this reports a single state rather than a stream of
     * changes.
     */
    fun observeValuedUserState(): Maybe<Boolean>

    /**
     * 增值用户服务状态
     */
    val isValuedUser: Boolean

    fun observeCurrentUserTag(): Maybe<ValuableTag>

    /**
     * 頂上推荐用户列表
     */
    val recommendUsers: LinkedList<RecommendValuableUser>

    /**
     * 刷新推荐
     */
    fun fetchRecommendValuableUsers(uid: Long, sid: Long, ssid: Long): Maybe<List<RecommendValuableUser>>

    /**
     * 获取用户增值标签
     */
    fun getUserValueTag(uid: Long): ValuableTag?

    /**
     * 从后台获取用户增值标签
     */
    fun fetchUserValueTag(uid: Long): Maybe<ValuableTag>

    /**
     * uid - ValuableTag
     */
    fun observeValueTagMap(): Flowable<Map<Long, ValuableTag>>

    /**
     * Returns a Disposable, so the caller owns the subscription and disposes it to stop the
     * updates.
     */
    fun subscribeValueTagUpdates(): Disposable

    fun getValuedUserText(): String

    fun onValuableUserEvent(event: ValuableUserEvent)
}
