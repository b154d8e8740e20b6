/*
 * Reads the privileges from a privileges request's response, records them on the template core,
 * then hands the same object downstream.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUserPrivileges
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserPrivilegesResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

private class ChannelUserPrivilegesMapper(private val core: TemplateCoreImpl) : Function<PbResponse, ChannelUserPrivileges> {

    override fun apply(it: PbResponse): ChannelUserPrivileges {
        val channelUserPrivileges = it.getData<YypGetChannelUserPrivilegesResp>().channelUserPrivileges
        // Stored before returning, so anything reading the core afterwards sees the value
        // subscribers just received.
        core.channelUserPrivileges = channelUserPrivileges
        return channelUserPrivileges
    }

}
