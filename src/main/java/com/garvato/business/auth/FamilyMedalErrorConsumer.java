/*
 * Logs that the family medal request failed, without the throwable's details, and leaves the
 * stored medal in UserMedalService unchanged.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class FamilyMedalErrorConsumer implements Consumer<Throwable> {

    final AuthCoreImpl authCore;

    FamilyMedalErrorConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("AuthCoreImpl", "getMyFamilyMedal error...");

    }
}
