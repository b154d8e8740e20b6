/*
 * Unwraps the parsed HTTP channel result to the PiazzaMoreFunnyChannel data it carries, which
 * HttpRoomApi.queryFunnyChannel then emits in place of the raw result.
 */
package com.garvato.business.amuse;

import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannelApiResult;

import io.reactivex.functions.Function;

class FunnyChannelResultMapper implements Function<PiazzaMoreFunnyChannelApiResult, PiazzaMoreFunnyChannel> {
    final AmuseRoomApi.HttpRoomApi handler;

    FunnyChannelResultMapper(AmuseRoomApi.HttpRoomApi httpRoomApi) {
        this.handler = httpRoomApi;
    }

    @Override
    public PiazzaMoreFunnyChannel apply(PiazzaMoreFunnyChannelApiResult result) throws Exception {
        return result.getData();
    }
}
