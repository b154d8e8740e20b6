/*
 * Reduces the stop-live response to its string data for stopLive. Null data fails the Maybe under
 * RxJava's map.
 */
package com.garvato.business.channel.live;

import com.garvato.business.strategy.service.resp.ZbStopLivingResp;

import io.reactivex.functions.Function;

class StopLiveMapper implements Function<ZbStopLivingResp, String> {
	final LiveApiProvider.YypLiveApi parent;

	StopLiveMapper(LiveApiProvider.YypLiveApi parent) {
		this.parent = parent;
	}

	@Override
	public String apply(ZbStopLivingResp remoteReq) throws Exception {
		return remoteReq.getData();
	}
}
