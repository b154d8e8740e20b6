/*
 * Error consumer for updating a sent message's state in Im1v1CoreImpl. It only logs the throwable,
 * and the held SendMsgTask is not touched.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SentStateErrorHandler implements Consumer<Throwable> {

    final Im1v1CoreImpl.SendMsgTask listener;

    SentStateErrorHandler(Im1v1CoreImpl.SendMsgTask sendMsgTask) {
        this.listener = sendMsgTask;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("Im1v1CoreImpl", "updateSentMsgSentState onError ", throwable);
    }
}
