package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Only logs success; the returned count is ignored.
 */
class WelcomeClickTimesSuccessHandler implements Consumer<Integer> {
    final ImGroupMsgCoreImpl this$0;

    WelcomeClickTimesSuccessHandler(ImGroupMsgCoreImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        MLog.info("ImGroupMsgCoreImpl", "updateWelcomeClickTimes success");
    }
}
