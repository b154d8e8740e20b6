/*
 * Database task that inserts or updates one MyMessageInfo row and stores the number of changed
 * lines in the DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class MineMessageUpserter implements Consumer<DbResult<Integer>> {
    final ImDbHelper manager;
    final MyMessageInfo msg;

    MineMessageUpserter(ImDbHelper manager, MyMessageInfo msg) {
        this.manager = manager;
        this.msg = msg;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        Dao dao = manager.getDao(MyMessageInfo.class);
        if (msg.senderUid > 0) {
            // For a positive senderUid, the office message state is looked up and stored as text
            // in reserve3 before saving, so the saved row carries it. A senderUid of 0 or less
            // leaves reserve3 unchanged.
            msg.reserve3 = String.valueOf(manager.queryOfficeMsgState(msg.senderUid));
        }
        int res = dao.createOrUpdate(msg).getNumLinesChanged();
        result.data = Integer.valueOf(res);
        MLog.debug("ImDb", "insertOrUpdateMineMessage single.resultObject " + msg);
    }
}
