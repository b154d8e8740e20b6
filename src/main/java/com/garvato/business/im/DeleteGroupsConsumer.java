/*
 * Database step that deletes the ImGroupInfo rows whose ids are in the given list and stores the
 * number of deleted rows in the DbResult.
 */
package com.garvato.business.im;

import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class DeleteGroupsConsumer
        implements Consumer<DbResult<Integer>> {
    final ImDbHelper dbHelper;
    final List ids;

    DeleteGroupsConsumer(ImDbHelper imdbhelper, List list) {
        dbHelper = imdbhelper;
        ids = list;
    }

    @Override
    public void accept(DbResult<Integer> dbresult)
            throws Exception {
        dbresult.data = Integer.valueOf(dbHelper.getDao(ImGroupInfo.class).deleteIds(ids));
    }
}
