/*
 * Supplies one user's info to a Maybe, optionally bypassing the cache. A zero id is answered at
 * once with a placeholder-named UserInfo. A forced refresh always parks the emitter with the
 * owner; otherwise a complete cached entry is emitted and an incomplete one parks the emitter.
 */
package com.garvato.business.user;

import com.yy.mobile.util.FP;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class ForceableUserInfoSingle implements MaybeOnSubscribe<UserInfo> {
    final UserCoreImpl owner;
    final long userId;
    final boolean forceRefresh;

    ForceableUserInfoSingle(UserCoreImpl owner, long userId, boolean forceRefresh) {
        this.owner = owner;
        this.userId = userId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void subscribe(MaybeEmitter<UserInfo> emitter) throws Exception {
        if (userId == 0L) {
            UserInfo userInfo = new UserInfo();
            userInfo.nickName = "未知";
            emitter.onSuccess(userInfo);
            return;
        }
        // With forceRefresh set, even a complete cached entry is ignored, so the subscriber waits
        // for the owner to deliver fresh data.
        if (forceRefresh) {
            owner.addUidEmitter(userId, emitter);
            return;
        }
        UserInfo cachedUser = owner.getUserInfo(userId);
        // Incomplete means missing entry, empty nickname or zero yyId, the same test the
        // cached-only source uses.
        if (cachedUser == null || FP.empty(cachedUser.nickName) || cachedUser.yyId == 0) {
            owner.addUidEmitter(userId, emitter);
        } else {
            emitter.onSuccess(cachedUser);
        }
    }
}
