/*
 * Maybe source that succeeds at once with UserInfo.EMPTY, giving a placeholder user instead of an
 * empty completion or an error.
 */
package com.garvato.business.call;

import com.garvato.business.user.UserInfo;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class EmptyUserInfoSource implements MaybeOnSubscribe<UserInfo> {

    final MicUnionCallImpl callImpl;

    EmptyUserInfoSource(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public void subscribe(MaybeEmitter<UserInfo> e) throws Exception {
        e.onSuccess(UserInfo.EMPTY);
    }
}
