/*
 * Updates the send_state column of the login user's messages that match a local sequence id, as
 * one step of a DbResult chain, then records reverse2Id as the result. Which rows match depends on
 * the table. When tableName equals the name in the DAO's table config, sender and sequence id are
 * enough; otherwise reverse2 must also equal reverse2Id.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

/**
 * 更新消息发送状态的consumer
 */
class UpdateSendStateConsumer implements Consumer<DbResult<Long>> {

    final ImDbHelper dbHelper;
    final Dao dao;
    final String tableName;
    final DatabaseTableConfig tableConfig;
    final long localSeqId;
    final int sendState;
    final long reverse2Id;

    UpdateSendStateConsumer(ImDbHelper dbHelper, Dao dao, String tableName, DatabaseTableConfig tableConfig, long localSeqId, int sendState, long reverse2Id) {
        this.dbHelper = dbHelper;
        this.dao = dao;
        this.tableName = tableName;
        this.tableConfig = tableConfig;
        this.localSeqId = localSeqId;
        this.sendState = sendState;
        this.reverse2Id = reverse2Id;
    }

    @Override
    public void accept(DbResult<Long> result) throws Exception {
        UpdateBuilder builder = dao.updateBuilder();
        if (tableName.equals(tableConfig.getTableName())) {
            // Only rows sent by the current login uid are touched, so another user's message with
            // the same local sequence id is left alone.
            builder.where().eq(ImMsgInfo.SEND_UID_COLUMN_NAME, CoreManager.getAuthCore().getUserId()).and().eq(ImMsgInfo.LOCAL_SEQ_ID_COLUMN_NAME, localSeqId);
            builder.updateColumnValue(ImMsgInfo.SEND_STATE_COLUMN_NAME, sendState);
            builder.update();
        } else {
            // reverse2 is a string column, so the id is compared as decimal text; for example, 77
            // matches "77".
            builder.where().eq(ImMsgInfo.SEND_UID_COLUMN_NAME, CoreManager.getAuthCore().getUserId())
                    .and().eq(ImMsgInfo.LOCAL_SEQ_ID_COLUMN_NAME, localSeqId)
                    .and().eq(ImMsgInfo.MSG_REVERSE2, "" + reverse2Id);
            builder.updateColumnValue(ImMsgInfo.SEND_STATE_COLUMN_NAME, sendState);
            builder.update();
        }

        // This is set only after the update returns, so if the update throws, data keeps its
        // earlier value.
        result.data = reverse2Id;
    }
}
