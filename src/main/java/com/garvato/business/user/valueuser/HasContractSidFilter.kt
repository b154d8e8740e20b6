/*
 * Maps a tag to whether the core holds a contract sid other than -1. The tag itself is ignored;
 * only the state from the last tag response or logout counts.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import io.reactivex.functions.Function

/**
 * @Description:检测是否存在contractSid
 */
internal class HasContractSidFilter(private val core: ValuedUserCoreImp) :
    Function<ValuableTag, Boolean> {

    override fun apply(it: ValuableTag): Boolean {
        MLog.info("ValuedUserCoreImp", "contractSid: ${core.contractSid}")
        return core.contractSid != -1L
    }

}
