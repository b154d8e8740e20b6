/*
 * Runs BatchMineMessageSaver over the given list inside the DAO's callBatchTasks. It then sets the
 * result's data to that same list, whose items now carry the ids and fields set while saving.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class BatchSaveMineMessagesConsumer implements Consumer<DbResult<List<MyMessageInfo>>> {
    final ImDbHelper daoManager;
    final List list;

    BatchSaveMineMessagesConsumer(ImDbHelper daoManager, List list) {
        this.daoManager = daoManager;
        this.list = list;
    }

    @Override
    public void accept(DbResult<List<MyMessageInfo>> result) throws Exception {
        Dao dao = daoManager.getDao(MyMessageInfo.class);
        Integer num = (Integer) dao.callBatchTasks(new BatchMineMessageSaver(this, dao));
        result.data = list;
    }
}
