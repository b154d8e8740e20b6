/*
 * Turns the can-live response into its Boolean flag for canLive. A null flag fails the Maybe under
 * RxJava's map.
 */
package com.garvato.business.channel.live;

import com.garvato.business.strategy.service.resp.ZbCanLivingResp;

import io.reactivex.functions.Function;

class CanLivingMapper implements Function<ZbCanLivingResp, Boolean> {
	final LiveApiProvider.YypLiveApi parent;
	CanLivingMapper(LiveApiProvider.YypLiveApi parent) {
		this.parent = parent;
	}

	@Override
	public Boolean apply(ZbCanLivingResp resp) throws Exception {
		return resp.getData();
	}
}
