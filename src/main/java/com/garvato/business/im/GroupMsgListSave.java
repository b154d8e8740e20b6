package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Makes sure the group-message table exists for this user, then batch-saves the messages into it.
 */
class GroupMsgListSave implements Consumer<DbResult<List<ImGroupMsgInfo>>> {
    final ImDbHelper this$0;
    final String val$tableName;
    final List val$msgs;
    final long val$userId;

    GroupMsgListSave(ImDbHelper this$0, String tableName, long userId, List msgs) {
        this.this$0 = this$0;
        this.val$tableName = tableName;
        this.val$userId = userId;
        this.val$msgs = msgs;
    }

    @Override
    public void accept(DbResult<List<ImGroupMsgInfo>> t) throws Exception {
        DatabaseTableConfig config = this.this$0.buildGroupMsgTableConfig(this.val$tableName);
        // The table must exist before a DAO is created on it and the batch writes run.
        DbManager.createConfigTable(this.val$userId, config);
        Dao<ImGroupMsgInfo, Long> groupMsgInfoDao = this.this$0.createDao(config);
        MLog.info("ImDb", "saveGroupMsg create table with name = " + config.getTableName() + ", info = " + this.val$msgs);
        groupMsgInfoDao.callBatchTasks(new GroupMsgBatchSaveTask(this, groupMsgInfoDao));
        // The result is set only after the batch finishes, so a failed write leaves it unset.
        t.data = this.val$msgs;
    }
}
