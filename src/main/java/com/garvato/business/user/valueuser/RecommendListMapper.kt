/*
 * Takes the decoded recommend list response, hands its recommendListList to the valued user core
 * and returns that same list downstream.
 */
package com.garvato.business.user.valueuser

import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableUserRecommendListResp
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.RecommendValuableUser
import io.reactivex.functions.Function

internal class RecommendListMapper(private val core: ValuedUserCoreImp) : Function<PbValuableUserRecommendListResp, List<RecommendValuableUser>> {

    override fun apply(resp: PbValuableUserRecommendListResp): List<RecommendValuableUser> {
        // Done before returning, so the core already holds the list by the time subscribers
        // receive it.
        core.setRecommendUsers(resp.recommendListList)
        return resp.recommendListList
    }

}
