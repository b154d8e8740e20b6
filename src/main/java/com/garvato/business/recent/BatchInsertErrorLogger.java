/*
 * Error callback for the batch write started by saveVisitChannels; it only logs the throwable at
 * info level and does nothing else with it.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class BatchInsertErrorLogger implements Consumer<Throwable> {
    final RecentVisitCoreImpl visitCore;

    BatchInsertErrorLogger(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("RecentVisitCoreImpl", "batchInsertOrUpdateRecentList throwable: %s", throwable);
    }
}
