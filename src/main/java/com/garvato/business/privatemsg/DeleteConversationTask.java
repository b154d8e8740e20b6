/*
 * Database task that deletes every stored message of one conversation, then broadcasts the outcome
 * to IPrivateMsgDbClient listeners as onDeletePrivateMsgByConversationId. execute builds and runs
 * the delete. The task framework then calls onSuccess or onError, and both report the same
 * conversation id, with true or false as the flag.
 */
package com.garvato.business.privatemsg;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class DeleteConversationTask extends DbTask {
    final PrivateMsgDbManager db;
    final String conversationId;

    DeleteConversationTask(PrivateMsgDbManager db, String conversationId) {
        this.db = db;
        this.conversationId = conversationId;
    }

    @Override
    public void execute() throws Exception {
        DeleteBuilder<PrivateMsgInfo, Integer> deleteBuilder =
                db.<Dao<PrivateMsgInfo, Integer>, PrivateMsgInfo>getDao(PrivateMsgInfo.class).deleteBuilder();
        // Matches on the conversation_id column alone, so an id with no stored rows deletes
        // nothing and the count is 0.
        deleteBuilder.where().eq(PrivateMsgInfo.CONVERSATION_ID, conversationId);
        int updatedRow = deleteBuilder.delete();
        result.data = updatedRow;
    }

    @Override
    public void onSuccess(Object obj) {
        MLog.verbose(PrivateMsgDbManager.TAG, "deletePrivateMsgByConversationId onSucceed obj = " + obj);
        db.notifyCoreEvent(IPrivateMsgDbClient.class,
                "onDeletePrivateMsgByConversationId", true, conversationId);
    }

    @Override
    public void onError(CoreError coreError) {
        MLog.verbose(PrivateMsgDbManager.TAG, "deletePrivateMsgByConversationId onFail");
        db.notifyCoreEvent(IPrivateMsgDbClient.class,
                "onDeletePrivateMsgByConversationId", false, conversationId);
    }
}
