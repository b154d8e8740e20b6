/*
 * Unwraps a top-N proto response into its user list for the proto handler's queryTopNUsers. If
 * getData returns null, RxJava's map signals a NullPointerException.
 */
package com.garvato.business.follow;

import com.garvato.business.strategy.service.resp.QueryCulUserInfoResp;

import io.reactivex.functions.Function;

import java.util.List;

class TopNRespMapper implements Function<QueryCulUserInfoResp, List<UserInChannelInfo>> {
    @SuppressWarnings("unused")
    final FollowRepository.YypFollowHandler handler;

    TopNRespMapper(FollowRepository.YypFollowHandler handler) {
        this.handler = handler;
    }

    @Override
    public List<UserInChannelInfo> apply(QueryCulUserInfoResp resp) throws Exception {
        return resp.getData();
    }
}
