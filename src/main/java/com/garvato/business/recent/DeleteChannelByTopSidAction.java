/*
 * Database job behind deleteRecentChannelByTopSid: it finds every row whose topSid column matches
 * and deletes them in one call, storing the deleted count as the result.
 */
package com.garvato.business.recent;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 删除指定topSid的数据
 */
class DeleteChannelByTopSidAction implements Consumer<DbResult<Integer>> {

    final RecentChannelDbImpl owner;
    final long topSid;

    DeleteChannelByTopSidAction(RecentChannelDbImpl recentChannelDb, long topSid) {
        this.owner = recentChannelDb;
        this.topSid = topSid;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        MLog.debug("RecentChannelDbImpl", "execute deleteRecentChannelByTopSid topSid: %s", this.topSid);
        Dao dao = this.owner.getDao(RecentChannelInfo.class);
        List<RecentChannelInfo> resList = dao.queryForEq("topSid", this.topSid);
        // When nothing matches, no delete is issued and result.data is not written here.
        if (!FP.empty(resList)) {
            int deleteCount = dao.delete(resList);
            result.data = deleteCount;
        }
    }
}
