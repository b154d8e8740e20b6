/*
 * Error callback for the single-channel write started by addVisitChannel; it only logs the
 * throwable, and the in-memory list keeps the change.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class InsertOrUpdateErrorLogger implements Consumer<Throwable> {
    final RecentVisitCoreImpl visitCore;

    InsertOrUpdateErrorLogger(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("RecentVisitCoreImpl", "insertOrUpdateRecentChannel error: %s", throwable);
    }
}
