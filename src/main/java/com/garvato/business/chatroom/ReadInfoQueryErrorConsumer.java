/*
 * Error consumer for the query of all app group read infos; it writes a warn-level log line with
 * the throwable and does not rethrow.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ReadInfoQueryErrorConsumer implements Consumer<Throwable> {

    final FetchGroupListHandler handler;

    ReadInfoQueryErrorConsumer(FetchGroupListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("FetchGroupListHandler", "queryAllAPPGroupMsgReadInfo onError", throwable);
    }
}
