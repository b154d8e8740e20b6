/*
 * Success handler of the current user's tag request. It pushes the core's currentTag, set just
 * before by CurrentTagResponseMapper, on the key that waitForTagUpdate listens to.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import io.reactivex.functions.Consumer

/**
 * @Description:本人Tag请求成功后,push到订阅的地方
 */
internal class CurrentTagUpdateConsumer(private val core: ValuedUserCoreImp) :
    Consumer<ValuableTag> {

    override fun accept(t: ValuableTag) {
        MLog.info("ValuedUserCoreImp", "update current user tag success")
        RxUtils.instance().push("KEY_UPDATE_VALUE_TAG", core.currentTag)
    }

}
