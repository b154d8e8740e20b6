/*
 * Maps each push to its typed YypOptMicBC payload; a stateless object usable in any RxJava map
 * step.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

private object OptMicBCMapper : Function<PbPush, YypOptMicBC> {

    override fun apply(it: PbPush): YypOptMicBC {
        return it.getPushObject<YypOptMicBC>()
    }
}
