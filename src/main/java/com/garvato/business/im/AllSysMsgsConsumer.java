/*
 * Database step that loads the newest system messages into the result holder, sorted by send time
 * and capped at 100 rows.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class AllSysMsgsConsumer implements Consumer<DbResult<List<SysMessageInfo>>> {
    final ImDbHelper dbHelper;

    AllSysMsgsConsumer(ImDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void accept(DbResult<List<SysMessageInfo>> result) throws Exception {
        MLog.info("ImDb", "execute queryAllMyMessages");
        Dao<SysMessageInfo, Long> dao = this.dbHelper.getDao(SysMessageInfo.class);
        // orderBy with ascending set to false puts the latest sendTime first, so the limit of 100
        // keeps the most recent rows and leaves out older ones.
        result.data = dao.query(dao.queryBuilder().orderBy("sendTime", false).limit(Long.valueOf(100)).prepare());
    }
}
