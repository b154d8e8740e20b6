/*
 * Error consumer for the message count started by LastMsgQueryHandler. It only logs the throwable
 * at warn level.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UnreadCountErrorHandler implements Consumer<Throwable> {

    final LastMsgQueryHandler owner;

    UnreadCountErrorHandler(LastMsgQueryHandler lastMsgQueryHandler) {
        this.owner = lastMsgQueryHandler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImDb", "queryCountOf1v1UnreadMsg failed.", throwable);
    }
}
