/*
 * Error consumer for fetching the online number: it only logs the error and leaves the phone
 * state's online number unchanged.
 */
package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class OnlineNumberErrorLogger implements Consumer<Throwable> {

    final MicUnionCallImpl callImpl;

    OnlineNumberErrorLogger(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.error("MicUnionCallImpl", "get online number", error);
    }
}
