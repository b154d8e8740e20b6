/*
 * Converts a PbResponse into a YypChannelUserHeartResp. UserHeartTicker applies it in map, so an
 * exception from getData becomes an error that reaches UserHeartErrorConsumer.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelUserHeartResp
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Function

/**
 * 用户心跳响应映射器
 * 将 PbResponse 转换为 YypChannelUserHeartResp
 *
 */
internal object UserHeartRespMapper : Function<PbResponse, YypChannelUserHeartResp> {
    @Throws(Exception::class)
    override fun apply(t: PbResponse): YypChannelUserHeartResp {
        return t.getData<YypChannelUserHeartResp>()
    }
}
