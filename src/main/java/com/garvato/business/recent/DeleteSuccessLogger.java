/*
 * Success callback for the delete started by removeVisitChannel; it logs the row count that the
 * delete job returned.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class DeleteSuccessLogger implements Consumer<Integer> {
    final RecentVisitCoreImpl visitCore;

    DeleteSuccessLogger(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        MLog.info("RecentVisitCoreImpl", "deleteRecentChannelByTopSid info: %s", integer);
    }
}
