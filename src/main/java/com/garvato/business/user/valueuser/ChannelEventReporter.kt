/*
 * Reports a valued-user event once the current user's tag is known, and is used as the success
 * handler of the tag lookup in ValuedUserCoreImp.onValuableUserEvent. The event is captured when
 * the reporter is built, and the tag only decides whether the report is sent.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableEventReportReq
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableUserEvent
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.common.core.CoreManager
import io.reactivex.functions.Consumer

/**
 * @Description:上报事件的Consumer,仅当value tag < 99 时上报
 */
internal class ChannelEventReporter(private val event: ValuableUserEvent) :
    Consumer<ValuableTag> {

    override fun accept(tag: ValuableTag) {
        // A type value of 98 sends the report, and 99 or above drops it silently. A default-built
        // tag, such as the one pushed when the fetch fails, has the proto default of 0 and is
        // reported.
        if (tag.valuableTypeValue < 99) {
            MLog.info("ValuedUserCoreImp", "reportValuedUserChannelEvent event: $event")
            // The request is fired with an empty subscribe, so its response is ignored here.
            CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(
                    PbRequest(
                        PbValuableEventReportReq
                            .newBuilder()
                            .setEvent(event)
                            .build()
                    )
                )
                .subscribe()
        }
    }
}
