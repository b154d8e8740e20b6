/*
 * Error handler for marking all messages read: it logs the throwable at error level under the
 * Im1v1CoreImpl tag and takes no other action.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class AllMsgReadErrorConsumer implements Consumer<Throwable> {
    final Im1v1CoreImpl callback;

    AllMsgReadErrorConsumer(Im1v1CoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.error("Im1v1CoreImpl", "updateAllMsgRead onError ", error, new Object[0]);
    }
}
