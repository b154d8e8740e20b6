/*
 * Database task that writes a list of SysMessageInfo rows in one ORMLite batch through
 * SysMessageBatchSaver, then hands the same list back in the DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class SysMessageBatchWriter implements Consumer<DbResult<List<SysMessageInfo>>> {
    final ImDbHelper manager;
    final List items;

    SysMessageBatchWriter(ImDbHelper manager, List items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public void accept(DbResult<List<SysMessageInfo>> result) throws Exception {
        Dao dao = manager.getDao(SysMessageInfo.class);

        Integer batchResult = (Integer) dao.callBatchTasks(new SysMessageBatchSaver(this, dao));

        // result.data is the input list itself, including items of skipped types, with stored ids
        // copied onto the items that were updated.
        result.data = items;
    }
}
