/*
 * Passes through the data of a heartbeat response for sendHeartBeat. The caller receives it as a
 * plain Object, and null data fails the Maybe.
 */
package com.garvato.business.channel.live;

import com.garvato.business.strategy.service.resp.ZbHeartBeatResp;

import io.reactivex.functions.Function;

class HeartBeatMapper implements Function<ZbHeartBeatResp, Object> {
	final LiveApiProvider.YypLiveApi parent;

	HeartBeatMapper(LiveApiProvider.YypLiveApi parent) {
		this.parent = parent;
	}

	@Override
	public Object apply(ZbHeartBeatResp remoteReq) throws Exception {
		return remoteReq.getData();
	}
}
