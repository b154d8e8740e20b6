/*
 * Consumer for the call invite number request: it forwards the value to the call client and then
 * logs it under the AuthCoreImpl tag.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class CallInviteNumConsumer implements Consumer<Long> {

    final AuthCoreImpl authCore;

    CallInviteNumConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Long inviteNum) throws Exception {
        // The invite number received is handed to setInviteNum.
        CoreManager.getCore(CallClientApi.class).setInviteNum(inviteNum);
        // Logged after the value is set, so a log line means setInviteNum returned without
        // throwing.
        MLog.info("AuthCoreImpl", "getCallInviteNum %d", inviteNum);
    }
}
