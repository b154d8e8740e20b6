/*
 * Maps each incoming push to its YypChannelBannedStatusBC payload, for use as an RxJava Function
 * in a map step.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

private object ChannelBannedStatusPushMapper : Function<PbPush, YypChannelBannedStatusBC> {

    override fun apply(it: PbPush): YypChannelBannedStatusBC {
        return it.getPushObject<YypChannelBannedStatusBC>()
    }

}
