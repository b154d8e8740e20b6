/*
 * Decodes a recommend list response into PbValuableUserRecommendListResp; its output type is
 * RecommendListMapper's input, so the two chain in one stream.
 */
package com.garvato.business.user.valueuser

import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableUserRecommendListResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object PbValuableUserRecommendListMapper : Function<PbResponse, PbValuableUserRecommendListResp> {

    override fun apply(it: PbResponse): PbValuableUserRecommendListResp {
        return it.getData<PbValuableUserRecommendListResp>()
    }

}
