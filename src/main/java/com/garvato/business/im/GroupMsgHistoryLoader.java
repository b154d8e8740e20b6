/*
 * Loads one page of group chat history from the table named by tableName, keeping only rows with
 * msg_status 48. Each call builds a DAO for that table and queries newest first with pageSize as
 * the limit. It then reverses the rows into oldest-first order and logs the page size and paging
 * inputs. Passing the send time of the oldest row already held yields the page before it.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class GroupMsgHistoryLoader implements Consumer<DbResult<List<ImGroupMsgInfo>>> {

    final ImDbHelper daoManager;
    final String tableName;
    final long timestamp;
    final long pageSize;
    final long localSeqId;

    GroupMsgHistoryLoader(ImDbHelper daoManager, String tableName, long timestamp, long pageSize, long localSeqId) {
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
        // A non-positive timestamp means the first page: the newest pageSize rows.
        if (timestamp <= 0L) {
            QueryBuilder<ImGroupMsgInfo, Long> builder = dao.queryBuilder();
            builder.orderBy("msg_send_timestamp", false).limit(pageSize).where()
                    .eq("msg_status", 48);
            PreparedQuery<ImGroupMsgInfo> preparedQuery = builder.prepare();
            datas.addAll(dao.query(preparedQuery));
        } else {
            QueryBuilder<ImGroupMsgInfo, Long> builder = dao.queryBuilder();
            // The bound is strict, so the row sent at exactly timestamp is not repeated, and
            // neither is any other row that shares that exact time.
            builder.orderBy("msg_send_timestamp", false).limit(pageSize).where()
                    .lt("msg_send_timestamp", timestamp).and()
                    .eq("msg_status", 48);
            PreparedQuery<ImGroupMsgInfo> preparedQuery = builder.prepare();
            datas.addAll(dao.query(preparedQuery));
        }
        // For example, pageSize 2 with timestamp 30 over stored times 10, 20, 30 gives 20, 10,
        // reversed to 10, 20.
        Collections.reverse(datas);
        result.data = datas;
        MLog.info("ImDb", "queryHistoryGroupMsg data size = " + FP.size(datas) + ", ts = " + timestamp + ", seqd = " + localSeqId + ", pagesize = " + pageSize);
    }
}
