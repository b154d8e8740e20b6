/*
 * Turns the response of the current user's tag request into its tag. As a side effect it stores
 * both the tag and the contract sid on the core, where later calls read them.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableUserTypeResp
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

/**
 * @Description:请求本人Tag时,消息响应的转换
 */
internal class CurrentTagResponseMapper(private val core: ValuedUserCoreImp) :
    Function<PbResponse, ValuableTag> {

    override fun apply(it: PbResponse): ValuableTag {
        val resp = it.getData<PbValuableUserTypeResp>()
        core.currentTag = resp.tag
        // This is the value that isValuedUser and HasContractSidFilter compare against -1.
        core.contractSid = resp.contractSid
        MLog.info("ValuedUserCoreImp", "reqCurrentUserValueTag() from net, tag: ${core.currentTag}")
        return core.currentTag!!
    }

}
