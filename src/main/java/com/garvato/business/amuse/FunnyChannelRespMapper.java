/*
 * Unwraps a Yyp channel query response to the PiazzaMoreFunnyChannel data it carries, which is the
 * value YypRoomApi.queryFunnyChannel emits.
 */
package com.garvato.business.amuse;

import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.strategy.service.resp.QueryFunnyChannelResp;

import io.reactivex.functions.Function;

class FunnyChannelRespMapper implements Function<QueryFunnyChannelResp, PiazzaMoreFunnyChannel> {
    final AmuseRoomApi.YypRoomApi handler;

    FunnyChannelRespMapper(AmuseRoomApi.YypRoomApi yypRoomApi) {
        this.handler = yypRoomApi;
    }

    @Override
    public PiazzaMoreFunnyChannel apply(QueryFunnyChannelResp resp) throws Exception {
        return resp.getData();
    }
}
