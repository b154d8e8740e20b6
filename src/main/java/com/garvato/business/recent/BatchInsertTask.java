/*
 * Body of the batch run by callBatchTasks: for each element of the owning action's list it calls
 * createOrUpdate, skipping nulls, and returns how many it wrote.
 */
package com.garvato.business.recent;

import com.j256.ormlite.dao.Dao;

import java.util.concurrent.Callable;

class BatchInsertTask implements Callable<Integer> {
    final BatchInsertOrUpdateAction owner;
    final Dao dao;

    BatchInsertTask(BatchInsertOrUpdateAction batchInsertOrUpdateAction, Dao dao) {
        this.owner = batchInsertOrUpdateAction;
        this.dao = dao;
    }

    @Override
    public Integer call() throws Exception {
        int opCount = 0;
        for (int i = 0; i < owner.recentList.size(); i++) {
            RecentChannelInfo info = (RecentChannelInfo) owner.recentList.get(i);
            if (info != null) {
                dao.createOrUpdate(info);
                opCount++;
            }
        }
        // Example: a list of three entries with one null gives 2.
        return opCount;
    }
}
