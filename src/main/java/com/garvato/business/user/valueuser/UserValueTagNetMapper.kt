/*
 * Decodes a user value tag response, caches the tag under the given uid in the valued user core,
 * and returns it downstream.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableUserTypeResp
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

internal class UserValueTagNetMapper(
        private val core: ValuedUserCoreImp,
        private val uid: Long) : Function<PbResponse, ValuableTag> {

    override fun apply(it: PbResponse): ValuableTag {
        val resp = it.getData<PbValuableUserTypeResp>()
        val tag = resp.tag
        // Stored before the tag is emitted, so the cache already holds this uid's entry when
        // subscribers react.
        core.tagCache.put(uid, tag)
        MLog.info("ValuedUserCoreImp", "getUserValueTag() from net, uid: $uid, tag: $tag")
        return resp.tag
    }

}
