/*
 * Deletes the MyMessageInfo row with the given id and puts the deleted row count in the result, so
 * 0 means no row had that id.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class DeleteMyMessageByIdConsumer implements Consumer<DbResult<Integer>> {
    final ImDbHelper daoManager;
    final long id;

    DeleteMyMessageByIdConsumer(ImDbHelper daoManager, long id) {
        this.daoManager = daoManager;
        this.id = id;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        Dao dao = daoManager.getDao(MyMessageInfo.class);
        Integer numResult = dao.deleteById((Object) id);
        result.data = numResult;
    }
}
