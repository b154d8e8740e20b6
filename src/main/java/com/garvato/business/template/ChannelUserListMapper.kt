/*
 * Turns a request's PbResponse into the typed YypGetChannelUserListResp data, unchanged and
 * without touching any shared state, for an RxJava map step.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

private object ChannelUserListMapper : Function<PbResponse, YypGetChannelUserListResp> {

    override fun apply(it: PbResponse): YypGetChannelUserListResp {
        return it.getData<YypGetChannelUserListResp>()
    }

}
