/*
 * Supplies one user's info to a Maybe. A zero user id gets a fresh UserInfo with a fixed
 * placeholder nickname straight away. A complete cached entry is emitted directly, and any other
 * case parks the emitter with the owner to be completed later.
 */
package com.garvato.business.user;

import com.yy.mobile.util.FP;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class CachedUserInfoSingle implements MaybeOnSubscribe<UserInfo> {
    final UserCoreImpl owner;
    final long userId;

    CachedUserInfoSingle(UserCoreImpl owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void subscribe(MaybeEmitter<UserInfo> emitter) throws Exception {
        if (userId == 0L) {
            UserInfo userInfo = new UserInfo();
            userInfo.nickName = "未知";
            emitter.onSuccess(userInfo);
            return;
        }
        UserInfo userInfo2 = owner.getUserInfo(userId);
        // An entry counts as incomplete when it is missing, its nickname is empty or its yyId is
        // zero; the owner then keeps the emitter until data for this id arrives.
        if (userInfo2 == null || FP.empty(userInfo2.nickName) || userInfo2.yyId == 0) {
            owner.addUidEmitter(userId, emitter);
        } else {
            emitter.onSuccess(userInfo2);
        }
    }
}
