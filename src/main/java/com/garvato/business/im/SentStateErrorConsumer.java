/*
 * Error handler for updating a sent message's state: it logs the throwable at error level under
 * the Im1v1CoreImpl tag and does nothing more.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SentStateErrorConsumer implements Consumer<Throwable> {
    final Im1v1CoreImpl callback;

    SentStateErrorConsumer(Im1v1CoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.error("Im1v1CoreImpl", "updateSentMsgSentState onError ", error, new Object[0]);
    }
}
