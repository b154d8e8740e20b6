/*
 * Returns every row in the named group-message table whose reverse1 is "259", read_state is 16 and
 * msg_status is 48. Rows come newest send time first with no limit. The DAO is rebuilt from a
 * config for tableName on each call, so any per-group table can be read the same way.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgReverseQuery implements Consumer<DbResult<List<ImGroupMsgInfo>>> {

    final ImDbHelper daoManager;
    final String tableName;

    GroupMsgReverseQuery(ImDbHelper daoManager, String tableName) {
        this.daoManager = daoManager;
        this.tableName = tableName;
    }

    @Override
    public void accept(DbResult<List<ImGroupMsgInfo>> result) throws Exception {
        DatabaseTableConfig<ImGroupMsgInfo> config = daoManager.buildGroupMsgTableConfig(tableName);
        Dao<ImGroupMsgInfo, Long> dao = daoManager.recreateDao(config);
        QueryBuilder<ImGroupMsgInfo, Long> builder = dao.queryBuilder();
        builder.orderBy("msg_send_timestamp", false).where()
                .eq("reverse1", String.valueOf(259)).and().eq("read_state", 16).and()
                .eq("msg_status", 48);
        PreparedQuery preparedQuery = builder.prepare();
        List<ImGroupMsgInfo> datas = dao.query(preparedQuery);
        result.data = datas;
    }
}
