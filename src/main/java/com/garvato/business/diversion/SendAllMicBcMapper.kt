/*
 * Reads a PbPush as a YypSendAllMicToEnterGroupBC, so subscribers to observeSendAllMicBc receive
 * the typed message instead of the raw push.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

internal object SendAllMicBcMapper : Function<PbPush, YypSendAllMicToEnterGroupBC> {

    override fun apply(it: PbPush): YypSendAllMicToEnterGroupBC {
        return it.getPushObject<YypSendAllMicToEnterGroupBC>()
    }
}
