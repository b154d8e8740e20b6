/*
 * Database step that stores the captured list in the unfriend table. It first sets the list as the
 * DbResult's data. It then makes sure the table from buildUnFriendTableConfig exists, builds a DAO
 * for it, and runs FriendBatchSaveTask in one batch call.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class FriendInfoListSave implements Consumer<DbResult<List<ImFriendInfo>>> {
    final ImDbHelper dbHelper;
    final List unFriends;

    FriendInfoListSave(ImDbHelper dbHelper, List list) {
        this.dbHelper = dbHelper;
        this.unFriends = list;
    }

    @Override
    public void accept(DbResult<List<ImFriendInfo>> t) throws Exception {
        // data is set before any write, so the result is the input list itself, not rows read back
        // from storage.
        t.data = this.unFriends;
        DatabaseTableConfig unfriendTableConfig = this.dbHelper.buildUnFriendTableConfig();
        // The table is created before the DAO is built, so the batch writes have a table to
        // target.
        DbManager.createTable(unfriendTableConfig);
        Dao<ImFriendInfo, Long> unFriendDao = this.dbHelper.createDao(unfriendTableConfig);
        unFriendDao.callBatchTasks(new FriendBatchSaveTask(this, unFriendDao));
    }
}
