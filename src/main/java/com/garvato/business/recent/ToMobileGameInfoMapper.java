/*
 * Map step applied to a database load in getVisitChannelList: it converts the rows, stores them as
 * the core's in-memory list and marks the list loaded, so later calls use the cache.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import io.reactivex.functions.Function;

import java.util.List;

// RecentChannelInfo -> MobileGameInfo
class ToMobileGameInfoMapper implements Function<List<RecentChannelInfo>, List<MobileGameInfo>> {

    final RecentVisitCoreImpl visitCore;

    ToMobileGameInfoMapper(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public List<MobileGameInfo> apply(List<RecentChannelInfo> data) throws Exception {
        visitCore.visitListLoaded = true;
        // Returns the same object it stores, so later in-memory changes are visible to whoever
        // holds it.
        visitCore.visitChannels = visitCore.toMobileGameInfos(data);
        MLog.info("RecentVisitCoreImpl", "reqRecentVisitChannelList size: %s", FP.size(visitCore.visitChannels));
        return visitCore.visitChannels;
    }
}
