/*
 * Logs a failed call-invite-number request under the AuthCoreImpl tag, recording only the
 * throwable's cause, which is null if none was set; no state changes.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class CallInviteNumErrorConsumer implements Consumer<Throwable> {

    final AuthCoreImpl authCore;

    CallInviteNumErrorConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("AuthCoreImpl", "getCallInviteNum error...%s", throwable.getCause());
    }
}
