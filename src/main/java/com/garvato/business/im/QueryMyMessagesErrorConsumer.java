/*
 * Error handler for the queryAllMyMessages stream. It logs the failure as a warning with its
 * throwable and leaves ImMyMessageCoreImpl state untouched.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class QueryMyMessagesErrorConsumer
        implements Consumer<Throwable> {
    final ImMyMessageCoreImpl myMessageCore;

    QueryMyMessagesErrorConsumer(ImMyMessageCoreImpl immymessagecoreimpl) {
        myMessageCore = immymessagecoreimpl;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.warn("ImMyMessageCoreImpl", "queryAllMyMessages failed", throwable);
    }
}
