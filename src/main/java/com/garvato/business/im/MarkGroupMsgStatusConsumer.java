/*
 * Database step that sets one group message's msgStatus to 49, writes it through the given DAO
 * with createOrUpdate, and returns that same object in the DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class MarkGroupMsgStatusConsumer
        implements Consumer<DbResult<ImGroupMsgInfo>> {
    final Dao dao;
    final ImDbHelper dbHelper;
    final ImGroupMsgInfo msgInfo;

    MarkGroupMsgStatusConsumer(ImDbHelper imdbhelper, ImGroupMsgInfo imgroupmsginfo, Dao dao) {
        dbHelper = imdbhelper;
        msgInfo = imgroupmsginfo;
        this.dao = dao;
    }

    @Override
    public void accept(DbResult<ImGroupMsgInfo> dbresult)
            throws Exception {
        // The passed object is changed in memory before the write, so the caller sees status 49
        // even if createOrUpdate throws.
        msgInfo.msgStatus = 49;
        dao.createOrUpdate(msgInfo);
        dbresult.data = msgInfo;
    }
}
