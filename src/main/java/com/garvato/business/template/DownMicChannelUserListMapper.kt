/*
 * Converts the response of a down-mic user list request into its typed
 * YypGetDownMicChannelUserListResp message for an RxJava map step, without side effects.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetDownMicChannelUserListResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

private object DownMicChannelUserListMapper : Function<PbResponse, YypGetDownMicChannelUserListResp> {

    override fun apply(it: PbResponse): YypGetDownMicChannelUserListResp {
        return it.getData<YypGetDownMicChannelUserListResp>()
    }

}
