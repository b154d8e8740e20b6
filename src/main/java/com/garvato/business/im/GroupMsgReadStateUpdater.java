/*
 * Updates the read state of stored group messages when a database result arrives: it creates the
 * named table for the user, gets a fresh DAO for it, and rewrites the matching rows.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class GroupMsgReadStateUpdater implements Consumer<DbResult<Integer>> {
    final ImDbHelper manager;
    final String tableName;
    final long uid;
    final long timestamp;

    GroupMsgReadStateUpdater(ImDbHelper manager, String tableName, long uid, long timestamp) {
        this.manager = manager;
        this.tableName = tableName;
        this.uid = uid;
        this.timestamp = timestamp;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        DatabaseTableConfig config = manager.buildGroupMsgTableConfig(tableName);
        DbManager.createConfigTable(uid, config);
        Dao dao = manager.recreateDao(config);

        UpdateBuilder builder = dao.updateBuilder();
        // Only rows sent at or before the timestamp whose read_state is 16 are set to 17; newer
        // rows and other states stay unchanged.
        Where where = builder.where();
        where.le("msg_send_timestamp", timestamp);
        where.and();
        where.eq("read_state", 16);
        builder.updateColumnValue("read_state", 17);
        // The updated-row count replaces the result's data, so zero means no row matched.
        result.data = builder.update();
    }
}
