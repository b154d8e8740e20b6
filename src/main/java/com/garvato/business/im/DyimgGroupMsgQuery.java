/*
 * Pages backward through one group-message table, keeping only messages whose text contains a
 * [dyimg]...[/dyimg] pair and whose msg_status is 48. Each call rebuilds the DAO from a config for
 * the named table, so one class serves any of the per-group tables. Rows are fetched newest first
 * up to pageSize, then reversed so the list runs from oldest to newest.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class DyimgGroupMsgQuery implements Consumer<DbResult<List<ImGroupMsgInfo>>> {

    final ImDbHelper daoManager;
    final String tableName;
    final long timestamp;
    final long pageSize;
    final long localSeqId;

    DyimgGroupMsgQuery(ImDbHelper daoManager, String tableName, long timestamp, long pageSize, long localSeqId) {
        this.daoManager = daoManager;
        this.tableName = tableName;
        this.timestamp = timestamp;
        this.pageSize = pageSize;
        this.localSeqId = localSeqId;
    }

    @Override
    public void accept(DbResult<List<ImGroupMsgInfo>> result) throws Exception {
        DatabaseTableConfig<ImGroupMsgInfo> config = daoManager.buildGroupMsgTableConfig(tableName);
        Dao<ImGroupMsgInfo, Long> dao = daoManager.recreateDao(config);
        List<ImGroupMsgInfo> datas = new LinkedList<>();
        // A timestamp of 0 or less asks for the newest page. Otherwise the page holds only
        // messages strictly older than the timestamp, and the row whose local_seq_id equals
        // localSeqId is excluded.
        if (timestamp <= 0L) {
            QueryBuilder<ImGroupMsgInfo, Long> builder = dao.queryBuilder();
            builder.orderBy("msg_send_timestamp", false).limit(pageSize).where()
                    .like("msgText", "%[dyimg]%[/dyimg]%")
                    .and().eq("msg_status", 48);
            PreparedQuery<ImGroupMsgInfo> preparedQuery = builder.prepare();
            datas.addAll(dao.query(preparedQuery));
            // For example, with pageSize 3 and stored send times 10, 20, 30 and 40, the query
            // yields 40, 30, 20 and the result is 20, 30, 40.
            Collections.reverse(datas);
        } else {
            QueryBuilder<ImGroupMsgInfo, Long> builder = dao.queryBuilder();
            builder.orderBy("msg_send_timestamp", false).limit(pageSize).where()
                    .lt("msg_send_timestamp", timestamp).and()
                    .ne("local_seq_id", localSeqId).and()
                    .like("msgText", "%[dyimg]%[/dyimg]%")
                    .and().eq("msg_status", 48);
            PreparedQuery<ImGroupMsgInfo> preparedQuery = builder.prepare();
            datas.addAll(dao.query(preparedQuery));
            Collections.reverse(datas);
        }
        result.data = datas;
    }
}
