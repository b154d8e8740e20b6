/*
 * Reduces a list of user infos to its first element.
 */
package com.garvato.business.user;

import io.reactivex.functions.Function;

import java.util.List;

class FirstUserInfoMapper implements Function<List<UserInfo>, UserInfo>{
    final UserCoreImpl owner;

    FirstUserInfoMapper(UserCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public UserInfo apply(List<UserInfo> userInfos) throws Exception {
        // Null or empty input yields null; a list [a, b] yields a.
        if (userInfos == null || userInfos.isEmpty()) {
            return null;
        }
        return userInfos.get(0);
    }
}
