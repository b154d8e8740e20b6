/*
 * Removes all MyMessageInfo rows from one sender: queryForEq on senderUid loads them and the
 * returned collection is deleted. The deleted count becomes the result's data, which stays unset
 * if the query gives null.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class DeleteMyMessageBySenderUidConsumer implements Consumer<DbResult<Integer>> {
    final ImDbHelper daoManager;
    final long senderUid;

    DeleteMyMessageBySenderUidConsumer(ImDbHelper daoManager, long senderUid) {
        this.daoManager = daoManager;
        this.senderUid = senderUid;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        Dao dao = daoManager.getDao(MyMessageInfo.class);
        List<MyMessageInfo> messages = dao.queryForEq("senderUid", senderUid);
        if (messages != null) {
            Integer numResult = dao.delete(messages);
            result.data = numResult;
        }
    }
}
