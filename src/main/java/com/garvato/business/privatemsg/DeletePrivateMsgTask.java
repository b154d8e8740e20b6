/*
 * Database task that deletes one stored message by its generated local id, then broadcasts
 * onDeletePrivateMsg to IPrivateMsgDbClient listeners with a success flag and that id. Success and
 * failure both carry the id, so a listener can match the result to the message it asked about.
 */
package com.garvato.business.privatemsg;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class DeletePrivateMsgTask extends DbTask {
    final PrivateMsgDbManager db;
    final int msgId;

    DeletePrivateMsgTask(PrivateMsgDbManager db, int msgId) {
        this.db = db;
        this.msgId = msgId;
    }

    @Override
    public void execute() throws Exception {
        DeleteBuilder<PrivateMsgInfo, Integer> deleteBuilder =
                db.<Dao<PrivateMsgInfo, Integer>, PrivateMsgInfo>getDao(PrivateMsgInfo.class).deleteBuilder();
        // Filters on the generated primary id, so at most one row goes; an unknown id deletes 0
        // rows.
        deleteBuilder.where().eq(PrivateMsgInfo.ID, msgId);
        int updatedRow = deleteBuilder.delete();
        result.data = updatedRow;
    }

    @Override
    public void onSuccess(Object obj) {
        MLog.verbose(PrivateMsgDbManager.TAG, "deletePrivateMsg onSucceed obj = " + obj);
        db.notifyCoreEvent(IPrivateMsgDbClient.class, "onDeletePrivateMsg", true, msgId);
    }

    @Override
    public void onError(CoreError coreError) {
        MLog.verbose(PrivateMsgDbManager.TAG, "deletePrivateMsg onFail");
        db.notifyCoreEvent(IPrivateMsgDbClient.class, "onDeletePrivateMsg", false, msgId);
    }
}
