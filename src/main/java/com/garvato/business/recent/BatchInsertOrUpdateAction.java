/*
 * Database job behind batchInsertOrUpdateRecentList: run inside a DbTask, it writes the whole list
 * through ormlite's callBatchTasks, logs how many rows were written, and hands the submitted list
 * back as the result.
 */
package com.garvato.business.recent;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 批量插入
 */
class BatchInsertOrUpdateAction implements Consumer<DbResult<List<RecentChannelInfo>>> {

    final RecentChannelDbImpl owner;
    final List recentList;

    BatchInsertOrUpdateAction(RecentChannelDbImpl recentChannelDb, List recentList) {
        this.owner = recentChannelDb;
        this.recentList = recentList;
    }

    @Override
    public void accept(DbResult<List<RecentChannelInfo>> result) throws Exception {
        Dao dao = this.owner.getDao(RecentChannelInfo.class);
        // callBatchTasks runs BatchInsertTask as one batch; its result is the count of non-null
        // entries written.
        int opCount = (int) dao.callBatchTasks(new BatchInsertTask(this, dao));
        MLog.debug("RecentChannelDbImpl", "execute batchInsertOrUpdateRecentList size: %s", opCount);
        result.data = recentList;
    }
}
