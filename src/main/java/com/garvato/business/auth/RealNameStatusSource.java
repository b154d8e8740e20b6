/*
 * Maybe source that emits, at subscription time, whether AuthCoreImpl.realNameStatus is AUTH;
 * AUTH_ING, NO_AUTH and null all yield false, and it never completes empty.
 */
package com.garvato.business.auth;

class RealNameStatusSource implements io.reactivex.MaybeOnSubscribe<Boolean> {

    final AuthCoreImpl authCore;

    RealNameStatusSource(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<Boolean> emitter) throws Exception {
        emitter.onSuccess(authCore.realNameStatus == IAuthCore.RealNameVerifyStatus.AUTH);
    }
}
