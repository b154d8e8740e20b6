/*
 * Success callback for the single-channel write started by addVisitChannel; it logs the
 * RecentChannelInfo that the insert or update job returned.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class InsertOrUpdateSuccessLogger implements Consumer<RecentChannelInfo> {

    final RecentVisitCoreImpl visitCore;

    InsertOrUpdateSuccessLogger(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public void accept(RecentChannelInfo info) throws Exception {
        MLog.info("RecentVisitCoreImpl", "insertOrUpdateRecentChannel info: %s", info);
    }
}
