/*
 * Database task that deletes one SysMessageInfo row by id and puts the number of deleted rows in
 * the DbResult: 0 when no row has that id.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class SysMessageDeleter implements Consumer<DbResult<Integer>> {
    final ImDbHelper manager;
    final long id;

    SysMessageDeleter(ImDbHelper manager, long id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        Dao dao = manager.getDao(SysMessageInfo.class);
        int deleted = dao.deleteById(Long.valueOf(id));
        result.data = Integer.valueOf(deleted);
    }
}
