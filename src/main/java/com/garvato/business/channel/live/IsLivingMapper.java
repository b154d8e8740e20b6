/*
 * Extracts the IsInLivingInfo payload from the is-living response for getLivingInfo. A null
 * payload makes RxJava's map end the Maybe with an error.
 */
package com.garvato.business.channel.live;

import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.strategy.service.resp.ZbIsLivingResp;

import io.reactivex.functions.Function;

class IsLivingMapper implements Function<ZbIsLivingResp, IsInLivingInfo> {
	final LiveApiProvider.YypLiveApi parent;
	IsLivingMapper(LiveApiProvider.YypLiveApi parent) {
		this.parent = parent;
	}
	@Override
	public IsInLivingInfo apply(ZbIsLivingResp remoteReq) throws Exception {
		return remoteReq.getData();
	}
}
