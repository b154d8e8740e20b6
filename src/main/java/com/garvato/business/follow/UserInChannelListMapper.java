/*
 * Unwraps the HTTP user-in-channel result into its user list. A null list makes RxJava's map
 * signal a NullPointerException.
 */
package com.garvato.business.follow;

import io.reactivex.functions.Function;

import java.util.List;

class UserInChannelListMapper implements Function<UserInChannelApiResult, List<UserInChannelInfo>> {
    @SuppressWarnings("unused")
    final FollowRepository.HttpFollowHandler handler;

    UserInChannelListMapper(FollowRepository.HttpFollowHandler handler) {
        this.handler = handler;
    }

    @Override
    public List<UserInChannelInfo> apply(UserInChannelApiResult userInChannelApiResult) throws Exception {
        return userInChannelApiResult.getData();
    }
}
