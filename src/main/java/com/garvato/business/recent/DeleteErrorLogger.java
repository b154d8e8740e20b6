/*
 * Error callback for the database delete started by removeVisitChannel; it only logs the
 * throwable, and the in-memory removal already done is not undone.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class DeleteErrorLogger implements Consumer<Throwable> {
    final RecentVisitCoreImpl visitCore;

    DeleteErrorLogger(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("RecentVisitCoreImpl", "deleteRecentChannelByTopSid error: %s", throwable);
    }
}
