/*
 * Database query that loads at most 100 MyMessageInfo rows ordered by unReadCount descending. Rows
 * with the most unread messages come first, and any beyond the hundredth are left out of the
 * DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class QueryAllMyMessagesConsumer
        implements Consumer<DbResult<List<MyMessageInfo>>> {
    final ImDbHelper dbHelper;

    QueryAllMyMessagesConsumer(ImDbHelper imdbhelper) {
        dbHelper = imdbhelper;
    }

    @Override
    public void accept(DbResult dbresult)
            throws Exception {
        MLog.info("ImDb", "execute queryAllMyMessages");
        Dao dao = dbHelper.getDao(MyMessageInfo.class);
        dbresult.data = dao.query(dao.queryBuilder().orderBy("unReadCount", false).limit(Long.valueOf(100L)).prepare());
    }
}
