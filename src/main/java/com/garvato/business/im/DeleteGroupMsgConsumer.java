/*
 * Database step that sets msg_status 49 on every message in one group-message table and reports
 * how many rows changed. accept builds a table config from tableName, asks DbManager to create
 * that table for uid, and makes a DAO over it before updating.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class DeleteGroupMsgConsumer
        implements Consumer<DbResult<Integer>> {
    final ImDbHelper dbHelper;
    final String tableName;
    final long uid;

    DeleteGroupMsgConsumer(ImDbHelper imdbhelper, String tableName, long uid) {
        dbHelper = imdbhelper;
        this.tableName = tableName;
        this.uid = uid;
    }

    @Override
    public void accept(DbResult<Integer> dbresult)
            throws Exception {
        DatabaseTableConfig databasetableconfig = dbHelper.buildGroupMsgTableConfig(tableName);
        // Creating the table before the DAO is used gives the update below a table to act on.
        DbManager.createConfigTable(uid, databasetableconfig);
        Dao dao = dbHelper.createDao(databasetableconfig);
        MLog.verbose("ImDb", (new StringBuilder()).append("deleteGroupMsg create table with name = ").append(databasetableconfig.getTableName()).toString());
        // No where clause is added, so the update covers every row in the table. data is the count
        // that update returns, e.g. 0 for an empty table.
        UpdateBuilder updatebuilder = dao.updateBuilder();
        updatebuilder.updateColumnValue("msg_status", Integer.valueOf(49));
        dbresult.data = updatebuilder.update();
    }
}
