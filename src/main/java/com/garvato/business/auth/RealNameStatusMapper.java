/*
 * Maps a numeric real-name status code onto AuthCoreImpl.realNameStatus and returns whether the
 * user is fully verified.
 */
package com.garvato.business.auth;

import io.reactivex.functions.Function;

class RealNameStatusMapper implements Function<Integer, Boolean> {
    final AuthCoreImpl authCore;

    RealNameStatusMapper(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public Boolean apply(Integer integer) throws Exception {
        // Unboxes the Integer, so a null code throws NullPointerException. Example: 3 sets
        // AUTH_ING and returns false; 7 sets NO_AUTH and returns false.
        if (integer == 0) {
            authCore.realNameStatus = IAuthCore.RealNameVerifyStatus.AUTH;
        } else if (integer == 3) {
            authCore.realNameStatus = IAuthCore.RealNameVerifyStatus.AUTH_ING;
        } else {
            authCore.realNameStatus = IAuthCore.RealNameVerifyStatus.NO_AUTH;
        }
        return integer == 0;
    }
}
