/*
 * Deletes the given message entries through the MyMessageInfo DAO and stores the number of rows
 * removed in the result holder for the caller.
 */
package com.garvato.business.im;

import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class DeleteMsgResultConsumer implements Consumer<DbResult<Integer>> {
    final ImDbHelper dbHelper;
    final List list;

    DeleteMsgResultConsumer(ImDbHelper dbHelper, List list) {
        this.dbHelper = dbHelper;
        this.list = list;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        result.data = this.dbHelper.getDao(MyMessageInfo.class).delete(this.list);
    }
}
