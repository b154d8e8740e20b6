/*
 * Turns a batch avatar-and-channel response into its user list; the proto handler applies it with
 * map.
 */
package com.garvato.business.follow;

import com.garvato.business.strategy.service.resp.BatchQueryAvatarAndChannelResp;

import io.reactivex.functions.Function;

import java.util.List;

class AvatarRespMapper implements Function<BatchQueryAvatarAndChannelResp, List<UserInFriendListInfo>> {
    @SuppressWarnings("unused")
    final FollowRepository.YypFollowHandler handler;

    AvatarRespMapper(FollowRepository.YypFollowHandler handler) {
        this.handler = handler;
    }

    @Override
    public List<UserInFriendListInfo> apply(BatchQueryAvatarAndChannelResp resp) throws Exception {
        // If getData returns null, RxJava's map signals a NullPointerException instead of
        // emitting.
        return resp.getData();
    }
}
