/*
 * Error handler for the current user's tag request. It pushes a default-built tag on the update
 * key, so anything waiting there gets a value instead of running into its timeout.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import io.reactivex.functions.Consumer

/**
 * @Description: 当请求异常时的处理,push空的tag到订阅的地方
 */
internal object CurrentTagFetchErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        RxUtils.instance().push("KEY_UPDATE_VALUE_TAG", ValuableTag.newBuilder().build())
        MLog.info("ValuedUserCoreImp", "INIT getCurrentUserValueTag fail, error msg: ${t.message}")
    }
}
