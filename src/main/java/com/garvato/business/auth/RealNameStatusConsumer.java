package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class RealNameStatusConsumer implements Consumer<Boolean> {
    final AuthCoreImpl authCore;

    RealNameStatusConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Boolean integer) throws Exception {
        // The parameter is a Boolean despite its name; it is the result of RealNameStatusMapper.
        MLog.info("AuthCoreImpl", "requestRealNameVerifyStatus status: %s", integer);
    }
}
