/*
 * Maps each push to its typed YypOptChannelAdminBC payload, with no state or side effect, for an
 * RxJava map step.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.YypOptChannelAdminBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

private object OptChannelAdminBCMapper : Function<PbPush, YypOptChannelAdminBC> {

    override fun apply(it: PbPush): YypOptChannelAdminBC {
        return it.getPushObject<YypOptChannelAdminBC>()
    }

}
