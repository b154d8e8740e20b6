/*
 * Reads a PbPush as a YypChannelRedPacketBC, so subscribers to observeRedPacketBc receive the
 * typed message instead of the raw push.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

internal object RedPacketBcMapper : Function<PbPush, YypChannelRedPacketBC> {

    override fun apply(it: PbPush): YypChannelRedPacketBC {
        return it.getPushObject<YypChannelRedPacketBC>()
    }
}
