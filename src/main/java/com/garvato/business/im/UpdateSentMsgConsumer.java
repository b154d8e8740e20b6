/*
 * When a DbResult arrives, runs an ORMLite update that stamps a message sent by the current user
 * with its server seq_id and seq_id_ex and sets send_state to 33. The number of updated rows is
 * stored in result.data. The captured table name chooses the filter: on the dao's own table,
 * sender and local sequence id are enough; on any other table the row must also match reverse2
 * against the buddy id.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

/**
 * 更新已发送消息的服务端序号和发送状态
 */
class UpdateSentMsgConsumer implements Consumer<DbResult<Integer>> {
    final ImDbHelper owner;
    final Dao dao;
    final long buddyId;
    final DatabaseTableConfig tableConfig;
    final String tableName;
    final long localSeqId;
    final long seqId;
    final long seqIdEx;

    UpdateSentMsgConsumer(ImDbHelper owner, Dao dao, long buddyId, DatabaseTableConfig tableConfig, String tableName, long localSeqId, long seqId, long seqIdEx) {
        this.owner = owner;
        this.dao = dao;
        this.buddyId = buddyId;
        this.tableConfig = tableConfig;
        this.tableName = tableName;
        this.localSeqId = localSeqId;
        this.seqId = seqId;
        this.seqIdEx = seqIdEx;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        UpdateBuilder updateBuilder = dao.updateBuilder();
        MLog.info("ImDb", "updateSentMsg-cmd-tableName = " + "buddyId=" + buddyId + ",dao tableName=" + tableConfig.getTableName());
        boolean condition1v1 = tableName.equals(tableConfig.getTableName());
        // Both branches set the same three columns and differ only in the where clause. In the
        // second branch, reverse2 is compared as text, so buddyId 1001 is matched as the string
        // "1001".
        if (condition1v1) {
            // The send_uid condition limits the update to rows the logged-in user sent, so a
            // received message with the same local_seq_id is left untouched.
            updateBuilder.where()
                    .eq("send_uid", CoreManager.getAuthCore().getUserId())
                    .and().eq("local_seq_id", localSeqId);
            updateBuilder.updateColumnValue("seq_id",  seqId);
            updateBuilder.updateColumnValue("seq_id_ex", seqIdEx);
            updateBuilder.updateColumnValue("send_state", 33);
            // update returns the count of changed rows, which is 0 when nothing matched. The count
            // is written into result instead of being returned.
            result.data = updateBuilder.update();
        } else {
            // 其他表需按 reverse2 中的好友 id 过滤
            updateBuilder.where()
                    .eq("send_uid", CoreManager.getAuthCore().getUserId())
                    .and().eq("local_seq_id", localSeqId)
                    .and().eq("reverse2", "" + buddyId);
            updateBuilder.updateColumnValue("seq_id",  seqId);
            updateBuilder.updateColumnValue("seq_id_ex", seqIdEx);
            updateBuilder.updateColumnValue("send_state", 33);
            result.data = updateBuilder.update();
        }
    }
}
