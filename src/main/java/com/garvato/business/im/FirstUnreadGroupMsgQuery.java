/*
 * Database query for the earliest message in one group-message table with msg_status 48 and
 * read_state 16. Like DeleteGroupMsgConsumer, it builds the config from tableName, asks DbManager
 * to create the table for uid, then makes a DAO over it.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class FirstUnreadGroupMsgQuery
        implements Consumer<DbResult<ImGroupMsgInfo>> {
    final ImDbHelper dbHelper;
    final String tableName;
    final long uid;

    FirstUnreadGroupMsgQuery(ImDbHelper imdbhelper, String tableName, long uid) {
        dbHelper = imdbhelper;
        this.tableName = tableName;
        this.uid = uid;
    }

    @Override
    public void accept(DbResult<ImGroupMsgInfo> dbresult)
            throws Exception {
        DatabaseTableConfig databasetableconfig = dbHelper.buildGroupMsgTableConfig(tableName);
        DbManager.createConfigTable(uid, databasetableconfig);
        Dao dao = dbHelper.createDao(databasetableconfig);
        // Ascending order on msg_send_timestamp makes queryForFirst return the oldest match. With
        // no match, data is set to null.
        dbresult.data = (ImGroupMsgInfo) dao.queryForFirst(dao.queryBuilder().orderBy("msg_send_timestamp", true).where().eq("msg_status", Integer.valueOf(48)).and().eq("read_state", Integer.valueOf(16)).prepare());
    }
}
