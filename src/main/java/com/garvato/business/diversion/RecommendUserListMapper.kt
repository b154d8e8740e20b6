/*
 * Reduces a recommend-user reply to only its list of DiversionRecommendUser entries and drops the
 * other reply fields, as the map step in requestRecommendUsers.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.DiversionRecommendUser
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypDiversionRecommendUserResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal object RecommendUserListMapper : Function<PbResponse, List<DiversionRecommendUser>> {

    override fun apply(it: PbResponse): List<DiversionRecommendUser> {
        return it.getData<YypDiversionRecommendUserResp>().recommendUserList
    }
}
