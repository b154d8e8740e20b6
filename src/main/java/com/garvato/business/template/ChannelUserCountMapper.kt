/*
 * Maps each incoming push to its YypChannelUserCountBC payload, with no state and no side effect,
 * for use in an RxJava map step.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.YypChannelUserCountBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

private object ChannelUserCountMapper : Function<PbPush, YypChannelUserCountBC> {

    override fun apply(it: PbPush): YypChannelUserCountBC {
        return it.getPushObject<YypChannelUserCountBC>()
    }

}
