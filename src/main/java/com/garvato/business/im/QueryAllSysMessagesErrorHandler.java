/*
 * Logs a failed query of all system messages as a warning with the throwable; the owner's
 * sysMessages map is left untouched.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class QueryAllSysMessagesErrorHandler implements Consumer<Throwable> {
    final ImMyMessageCoreImpl owner;

    QueryAllSysMessagesErrorHandler(ImMyMessageCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImMyMessageCoreImpl", "queryAllSysMessages failed", throwable);
    }
}
