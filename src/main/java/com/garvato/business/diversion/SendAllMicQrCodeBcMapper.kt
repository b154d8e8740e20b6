/*
 * Reads a PbPush as a YypSendAllMicToEnterGroupQRCodeBC, so subscribers to
 * observeSendAllMicQrCodeBc receive the typed QR-code message instead of the raw push.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupQRCodeBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

internal object SendAllMicQrCodeBcMapper : Function<PbPush,
                                                   YypSendAllMicToEnterGroupQRCodeBC> {

    override fun apply(it: PbPush): YypSendAllMicToEnterGroupQRCodeBC {
        return it.getPushObject<YypSendAllMicToEnterGroupQRCodeBC>()
    }
}
