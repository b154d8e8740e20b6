/*
 * Success consumer for updating welcome click times. It ignores the emitted count and only logs an
 * info line under the ImGroupMsgCoreImpl tag.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class WelcomeClickTimesSuccessHandler implements Consumer<Integer> {
    final ImGroupMsgCoreImpl groupMsgCore;

    WelcomeClickTimesSuccessHandler(ImGroupMsgCoreImpl groupMsgCore) {
        this.groupMsgCore = groupMsgCore;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        MLog.info("ImGroupMsgCoreImpl", "updateWelcomeClickTimes success");
    }
}
