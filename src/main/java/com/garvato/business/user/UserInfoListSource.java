/*
 * Flowable source for one user's info. If the cache holds a complete entry, it emits that entry
 * first as a one-item list. It then always hands a request key and the emitter to
 * owner.requestFlowableUsers to fetch fresh data. An incomplete cache entry emits nothing up
 * front.
 */
package com.garvato.business.user;

import com.yy.mobile.util.FP;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

class UserInfoListSource implements FlowableOnSubscribe<List<UserInfo>> {
    final UserCoreImpl owner;
    final long userId;

    UserInfoListSource(UserCoreImpl owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void subscribe(FlowableEmitter<List<UserInfo>> emitter) throws Exception {
        // The key is "1" prefixed to owner.newRequestKey() by string concatenation, so a key of 42
        // becomes "142".
        String newRequestKey = "1" + owner.newRequestKey();
        List<Long> requestUsers = new ArrayList<>(1);
        requestUsers.add(userId);
        UserInfo cacheUser = owner.getUserInfo(userId);
        // Unlike the Maybe sources, a complete cached entry does not stop the request, so a
        // subscriber can receive the cached list and then a fresh one.
        if (cacheUser != null && !FP.empty(cacheUser.nickName) && cacheUser.yyId != 0) {
            List<UserInfo> userInfos = new ArrayList<>();
            userInfos.add(cacheUser);
            emitter.onNext(userInfos);
        }
        owner.requestFlowableUsers(requestUsers, newRequestKey, emitter);
    }
}
