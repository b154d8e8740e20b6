package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Publishes the list as the result, then upserts every item in a single batch.
 */
class GroupInfoListUpsert implements Consumer<DbResult<List<ImGroupInfo>>> {
    final ImDbHelper this$0;
    final List val$groupInfos;

    GroupInfoListUpsert(ImDbHelper this$0, List list) {
        this.this$0 = this$0;
        this.val$groupInfos = list;
    }

    @Override
    public void accept(DbResult<List<ImGroupInfo>> t) throws Exception {
        t.data = this.val$groupInfos;
        Dao<ImGroupInfo, Long> groupInfoDao = this.this$0.getDao(ImGroupInfo.class);
        groupInfoDao.callBatchTasks(new GroupInfoListUpsertTask(this, groupInfoDao));
    }
}
