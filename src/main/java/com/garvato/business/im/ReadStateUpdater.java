/*
 * Marks messages as read in the table behind dao, then stores targetUid in the result. In the
 * table named by tableConfig, every row with read_state 16 is updated. In any other table, only
 * the target uid's rows are updated.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

@SuppressWarnings("rawtypes")
class ReadStateUpdater implements Consumer<DbResult<Long>> {

    final ImDbHelper dbCore;
    final Dao dao;
    final String tableName;
    final DatabaseTableConfig tableConfig;
    final long targetUid;

    ReadStateUpdater(final ImDbHelper dbCore, final Dao dao, final String tableName, final DatabaseTableConfig tableConfig, final long targetUid) {
        this.dbCore = dbCore;
        this.dao = dao;
        this.tableName = tableName;
        this.tableConfig = tableConfig;
        this.targetUid = targetUid;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(DbResult<Long> result) throws Exception {
        UpdateBuilder builder = dao.updateBuilder();
        // When the table matches the config's table, there is no uid filter, so every row with
        // read_state 16 in that table changes to 17.
        if (tableName.equals(this.tableConfig.getTableName())) {
            // On this path only rows with read_state 16 match; the msg_type condition from the
            // other branch is not applied.
            builder.where().eq("read_state", 16);
            builder.updateColumnValue("read_state", 17);
            builder.update();
        } else {
            // Conditions are grouped so that every matched row, including msg_type 17 rows,
            // belongs to the target uid.
            Where where = builder.where();
            where.and(where.eq("reverse2", targetUid + ""), where.or(where.eq("read_state", 16), where.eq("msg_type", (byte) 17)));
            builder.updateColumnValue("read_state", 17);
            builder.update();
        }
        // Runs only after the update succeeds; a thrown SQLException skips this assignment and
        // leaves result.data unchanged.
        result.data = this.targetUid;
    }
}
