/*
 * Reduces a no-admin user list response to just its channelUserList, dropping every other field of
 * the message, for use as an RxJava map step.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUser
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelNoAdminUserListResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

private object NoAdminUserListMapper : Function<PbResponse, List<ChannelUser>> {

    override fun apply(it: PbResponse): List<ChannelUser> {
        return it.getData<YypGetChannelNoAdminUserListResp>().channelUserList
    }

}
