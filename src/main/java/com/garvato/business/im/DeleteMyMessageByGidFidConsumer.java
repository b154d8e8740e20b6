/*
 * Deletes every MyMessageInfo row whose senderGid and senderFid both match the given pair, and
 * stores the deleted count in the result. It first loads the matching rows with a two-entry
 * equality map, then deletes them as one collection.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeleteMyMessageByGidFidConsumer implements Consumer<DbResult<Integer>> {
    final ImDbHelper daoManager;
    final long senderGid;
    final long senderFid;

    DeleteMyMessageByGidFidConsumer(ImDbHelper daoManager, long senderGid, long senderFid) {
        this.daoManager = daoManager;
        this.senderGid = senderGid;
        this.senderFid = senderFid;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        Dao dao = daoManager.getDao(MyMessageInfo.class);
        Map<String, Object> queryMap = new HashMap(2);
        queryMap.put("senderGid", Long.valueOf(senderGid));
        queryMap.put("senderFid", Long.valueOf(senderFid));
        List<MyMessageInfo> messages = dao.queryForFieldValues(queryMap);
        // If the query returns null, the result's data is left as it was; an empty list is still
        // handed to delete.
        if (messages != null) {
            Integer numResult = dao.delete(messages);
            result.data = numResult;
        }
    }
}
