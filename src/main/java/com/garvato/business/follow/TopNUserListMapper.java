/*
 * Unwraps the HTTP top-N result into its user list for the HTTP handler's queryTopNUsers. A null
 * list makes RxJava's map signal a NullPointerException.
 */
package com.garvato.business.follow;

import io.reactivex.functions.Function;

import java.util.List;

class TopNUserListMapper implements Function<UserInChannelApiResult, List<UserInChannelInfo>> {
    @SuppressWarnings("unused")
    final FollowRepository.HttpFollowHandler handler;
    TopNUserListMapper(FollowRepository.HttpFollowHandler handler) {
        this.handler = handler;
    }

    @Override
    public List<UserInChannelInfo> apply(UserInChannelApiResult userInChannelApiResult) throws Exception {
        return userInChannelApiResult.getData();
    }
}
