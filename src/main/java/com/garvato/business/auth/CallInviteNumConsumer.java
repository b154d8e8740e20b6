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
    public void accept(Long callTime) throws Exception {
        // The value received is used as the call time for joinMatch.
        CoreManager.getCore(CallClientApi.class).joinMatch(callTime);
        MLog.info("AuthCoreImpl", "getCallInviteNum %d", callTime);
    }
}
