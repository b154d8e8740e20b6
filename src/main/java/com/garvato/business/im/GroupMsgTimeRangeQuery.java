/*
 * Reads all msg_status 48 messages from one group-message table whose send time is at least
 * startTime and below endTime, ordered oldest first. The DAO comes from a table config built for
 * tableName on each call, and the whole range is returned without a limit.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgTimeRangeQuery implements Consumer<DbResult<List<ImGroupMsgInfo>>> {

    final ImDbHelper daoManager;
    final String tableName;
    final long startTime;
    final long endTime;

    GroupMsgTimeRangeQuery(ImDbHelper daoManager, String tableName, long startTime, long endTime) {
        this.daoManager = daoManager;
        this.tableName = tableName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void accept(DbResult<List<ImGroupMsgInfo>> result) throws Exception {
        DatabaseTableConfig<ImGroupMsgInfo> config = daoManager.buildGroupMsgTableConfig(tableName);
        Dao<ImGroupMsgInfo, Long> dao = daoManager.recreateDao(config);
        QueryBuilder<ImGroupMsgInfo, Long> builder = dao.queryBuilder();
        // For example, startTime 100 and endTime 200 include rows sent at 100 and 199 but not 200;
        // if startTime is not below endTime the list is empty.
        builder.orderBy("msg_send_timestamp", true).where()
                .ge("msg_send_timestamp", startTime).and()
                .lt("msg_send_timestamp", endTime).and()
                .eq("msg_status", 48);
        PreparedQuery<ImGroupMsgInfo> preparedQuery = builder.prepare();
        List<ImGroupMsgInfo> data = dao.query(preparedQuery);
        result.data = data;
    }
}
