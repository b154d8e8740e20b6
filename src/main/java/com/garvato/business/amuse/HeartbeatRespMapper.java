/*
 * Maps a heartbeat response to its data so YypRoomApi.heartbeat can emit a plain Object; callers
 * such as HeartbeatConsumer ignore the value.
 */
package com.garvato.business.amuse;

import com.garvato.business.strategy.service.resp.PlayHouseHeartbeatResp;

import io.reactivex.functions.Function;

class HeartbeatRespMapper implements Function<PlayHouseHeartbeatResp, Object> {
    final AmuseRoomApi.YypRoomApi handler;

    HeartbeatRespMapper(AmuseRoomApi.YypRoomApi yypRoomApi) {
        this.handler = yypRoomApi;
    }

    @Override
    public Object apply(PlayHouseHeartbeatResp playHouseHeartbeatResp) throws Exception {
        return playHouseHeartbeatResp.getData();
    }
}
