/*
 * Sets the reverse1 column of one row, found by id, in the named group-message table, and reports
 * how many rows changed. It rebuilds the DAO from a table config for tableName, checks that the
 * row exists, then runs an UPDATE restricted to that id.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class UpdateGroupMsgReverse1Consumer implements Consumer<DbResult<Integer>> {

    final ImDbHelper daoManager;
    final String tableName;
    final String id;
    final String reverse1Value;

    UpdateGroupMsgReverse1Consumer(ImDbHelper daoManager, String tableName, String id, String reverse1Value) {
        this.daoManager = daoManager;
        this.tableName = tableName;
        this.id = id;
        this.reverse1Value = reverse1Value;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        DatabaseTableConfig<ImGroupMsgInfo> config = daoManager.buildGroupMsgTableConfig(tableName);
        Dao<ImGroupMsgInfo, String> dao = daoManager.recreateDao(config);
        ImGroupMsgInfo info = dao.queryForId(id);
        // A missing id leaves result.data unset and runs no update; when the row exists, only
        // reverse1 is written and its other columns keep their values.
        if (null != info) {
            UpdateBuilder<ImGroupMsgInfo, String> builder = dao.updateBuilder();
            builder.updateColumnValue("reverse1", reverse1Value);
            builder.where().idEq(id);
            PreparedUpdate<ImGroupMsgInfo> preparedUpdate = builder.prepare();
            int num = dao.update(preparedUpdate);
            result.data = num;
        }
    }
}
