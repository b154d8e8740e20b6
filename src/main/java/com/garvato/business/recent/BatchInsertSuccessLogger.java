/*
 * Success callback for the batch write started by saveVisitChannels; it logs only the size of the
 * list that BatchInsertOrUpdateAction passes back, which is the list that was submitted.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.List;

import io.reactivex.functions.Consumer;

class BatchInsertSuccessLogger implements Consumer<List<RecentChannelInfo>> {

    final RecentVisitCoreImpl visitCore;

    BatchInsertSuccessLogger(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public void accept(List<RecentChannelInfo> recentChannelInfos) throws Exception {
        MLog.info("RecentVisitCoreImpl", "batchInsertOrUpdateRecentList recentList size: %s", FP.size(recentChannelInfos));
    }
}
