/*
 * Receives the caller's call-card info and passes its isExempt flag to CallClientApi.setMatchMode;
 * a null card leaves the match mode unchanged.
 */
package com.garvato.business.auth;

import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * 获取通话卡信息
 */
class CallCardConsumer implements Consumer<CallCardInfo> {

    final AuthCoreImpl authCore;

    CallCardConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(CallCardInfo callCardInfo) throws Exception {
        if (callCardInfo != null) {
            CoreManager.getCore(CallClientApi.class).setMatchMode(callCardInfo.isExempt);
        }
    }
}
