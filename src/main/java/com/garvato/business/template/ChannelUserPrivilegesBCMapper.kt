/*
 * Reads the privileges from a privileges broadcast push, stores them on the template core and
 * passes the same object downstream.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUserPrivileges
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypChannelUserPrivilegesBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

private class ChannelUserPrivilegesBCMapper(private val core: TemplateCoreImpl) : Function<PbPush, ChannelUserPrivileges> {

    override fun apply(it: PbPush): ChannelUserPrivileges {
        val channelUserPrivileges = it.getPushObject<YypChannelUserPrivilegesBC>().channelUserPrivileges
        // The response mapper writes this same field, so whichever of the two runs last leaves its
        // value here.
        core.channelUserPrivileges = channelUserPrivileges
        return channelUserPrivileges
    }

}
