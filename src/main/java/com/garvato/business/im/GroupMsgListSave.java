/*
 * Database step that saves a list of group messages into a named table for a user. It builds the
 * table config from the name, creates the table under the user id, and builds a DAO. It then logs
 * the table name and messages and runs GroupMsgBatchSaveTask in one batch. The list goes into the
 * DbResult only after the batch returns, so a failed write leaves data unset.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgListSave implements Consumer<DbResult<List<ImGroupMsgInfo>>> {
    final ImDbHelper dbHelper;
    final String tableName;
    final List msgs;
    final long userId;

    GroupMsgListSave(ImDbHelper dbHelper, String tableName, long userId, List msgs) {
        this.dbHelper = dbHelper;
        this.tableName = tableName;
        this.userId = userId;
        this.msgs = msgs;
    }

    @Override
    public void accept(DbResult<List<ImGroupMsgInfo>> t) throws Exception {
        DatabaseTableConfig config = this.dbHelper.buildGroupMsgTableConfig(this.tableName);
        // The table is created before createDao, so the batch writes target a table that exists.
        DbManager.createConfigTable(this.userId, config);
        Dao<ImGroupMsgInfo, Long> groupMsgInfoDao = this.dbHelper.createDao(config);
        MLog.info("ImDb", "saveGroupMsg create table with name = " + config.getTableName() + ", info = " + this.msgs);
        groupMsgInfoDao.callBatchTasks(new GroupMsgBatchSaveTask(this, groupMsgInfoDao));
        t.data = this.msgs;
    }
}
