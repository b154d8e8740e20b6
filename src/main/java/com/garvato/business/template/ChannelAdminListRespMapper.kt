/*
 * Mapping function that extracts the YypGetChannelAdminListResp from a PbResponse, the type
 * returned by getChannelAdminList.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

object ChannelAdminListRespMapper : Function<PbResponse, YypGetChannelAdminListResp> {
    @Throws(Exception::class)
    override fun apply(it: PbResponse): YypGetChannelAdminListResp {
        return it.getData<YypGetChannelAdminListResp>();
    }
}
