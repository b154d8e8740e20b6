/*
 * Database task that marks every unread message of one conversation as read, then broadcasts
 * onUpdateReadedByConversationId to IPrivateMsgDbClient listeners with a success flag and the
 * conversation id.
 */
package com.garvato.business.privatemsg;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class MarkReadTask extends DbTask {
    final PrivateMsgDbManager db;
    final String conversationId;

    MarkReadTask(PrivateMsgDbManager db, String conversationId) {
        this.db = db;
        this.conversationId = conversationId;
    }

    @Override
    public void execute() throws Exception {
        UpdateBuilder<PrivateMsgInfo, Integer> updateBuilder =
                db.<Dao<PrivateMsgInfo, Integer>, PrivateMsgInfo>getDao(PrivateMsgInfo.class).updateBuilder();
        // The two conditions are joined with AND, so only this conversation's rows still at
        // NOT_READ change; rows already READ are left alone, and the count covers newly read rows
        // only.
        Where<PrivateMsgInfo, Integer> where = updateBuilder.where();
        where.eq(PrivateMsgInfo.CONVERSATION_ID, conversationId);
        where.and();
        where.eq(PrivateMsgInfo.READ_STATUS, PrivateMsgInfo.NOT_READ);
        updateBuilder.updateColumnValue(PrivateMsgInfo.READ_STATUS, PrivateMsgInfo.READ);
        // Example: a conversation with five messages, two of them unread, updates 2 rows; running
        // it again updates 0.
        int updatedRow = updateBuilder.update();
        result.data = updatedRow;
    }

    @Override
    public void onSuccess(Object obj) {
        MLog.verbose(PrivateMsgDbManager.TAG, "updateReadedByConversationId onSucceed obj = " + obj);
        db.notifyCoreEvent(IPrivateMsgDbClient.class,
                "onUpdateReadedByConversationId", true, conversationId);
    }

    @Override
    public void onError(CoreError coreError) {
        MLog.verbose(PrivateMsgDbManager.TAG, "updateReadedByConversationId onFail");
        db.notifyCoreEvent(IPrivateMsgDbClient.class,
                "onUpdateReadedByConversationId", false, conversationId);
    }
}
