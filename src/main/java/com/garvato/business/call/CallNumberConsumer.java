/*
 * Receives an online-user count, logs it and stores it on the current phone state of
 * MicUnionCallImpl.
 */
package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class CallNumberConsumer implements Consumer<Integer> {

    final MicUnionCallImpl callImpl;

    CallNumberConsumer(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public void accept(Integer number) throws Exception {
        MLog.info("MicUnionCallImpl", "number:%d", number);
        // Whatever state object getPhoneState returns at that moment gets the number.
        callImpl.getPhoneState().setOnlineNumber(number);
    }
}
