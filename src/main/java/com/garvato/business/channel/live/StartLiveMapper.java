/*
 * Converts the start-live response for startLive. A successful response yields its StartLiveInfo
 * data, and any other response fails the Maybe.
 */
package com.garvato.business.channel.live;

import com.garvato.business.channel.live.bean.StartLiveInfo;
import com.garvato.business.strategy.service.resp.ZbStartLivingResp;

import io.reactivex.functions.Function;

class StartLiveMapper implements Function<ZbStartLivingResp, StartLiveInfo> {
	final LiveApiProvider.YypLiveApi parent;

	StartLiveMapper(LiveApiProvider.YypLiveApi parent) {
		this.parent = parent;
	}

	@Override
	public StartLiveInfo apply(ZbStartLivingResp remoteReq) throws Exception {
		if (remoteReq.isSuccess()) {
			return remoteReq.getData();
		} else {
			// The server message travels in a NullPointerException, so subscribers see it as the
			// error message.
			throw new NullPointerException(remoteReq.getMsg());
		}
	}
}
