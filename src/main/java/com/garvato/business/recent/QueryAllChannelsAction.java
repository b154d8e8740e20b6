/*
 * Database job behind queryAllRecentChannels: it reads every stored row ordered by visitTime and
 * stores that list as the result.
 */
package com.garvato.business.recent;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

class QueryAllChannelsAction implements Consumer<DbResult<List<RecentChannelInfo>>> {

    final RecentChannelDbImpl owner;

    QueryAllChannelsAction(RecentChannelDbImpl recentChannelDb) {
        this.owner = recentChannelDb;
    }

    @Override
    public void accept(DbResult<List<RecentChannelInfo>> result) throws Exception {
        MLog.debug("RecentChannelDbImpl", "execute queryAllRecentChannelList");
        Dao dao = this.owner.getDao(RecentChannelInfo.class);
        QueryBuilder builder = dao.queryBuilder();
        // false means descending, so the most recent visit comes first, the same order
        // addVisitChannel keeps in memory by inserting at index 0.
        builder.orderBy("visitTime", false);
        List<RecentChannelInfo> resultList = dao.query(builder.prepare());
        // A null query result is replaced with an empty list so the result is always a list.
        if (resultList == null) {
            resultList = new ArrayList();
        }
        result.data = resultList;
    }
}
