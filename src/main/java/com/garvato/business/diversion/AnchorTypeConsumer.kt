/*
 * Handles a successful anchor-type reply. It logs both flags, then stores the reply on the owning
 * DiversionImpl through its companion setter, where isContract and isDiversionRecommend later read
 * it.
 */
package com.garvato.business.diversion

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypAnchorTypeResp
import io.reactivex.functions.Consumer

internal class AnchorTypeConsumer(
        private val owner: DiversionImpl) : Consumer<YypAnchorTypeResp> {

    override fun accept(resp: YypAnchorTypeResp) {
        MLog.info(DiversionImpl.TAG, "requestAnchorType[] success," +
                "isContract = ${resp.isContract}," +
                "isDiversionRecommend = ${resp.isDiversionRecommend}")
        DiversionImpl.setAnchorType(owner, resp)
    }
}
