/*
 * Resets one conversation's unread state by id: the stored row gets zero unread and READED status,
 * then the loaded object is updated to match and handed back in the result.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class ClearUnReadCountConsumer implements Consumer<DbResult<MyMessageInfo>> {
    final ImDbHelper dbHelper;
    final long id;

    ClearUnReadCountConsumer(ImDbHelper dbHelper, long id) {
        this.dbHelper = dbHelper;
        this.id = id;
    }

    @Override
    public void accept(DbResult<MyMessageInfo> result) throws Exception {
        Dao<MyMessageInfo, Long> dao = this.dbHelper.getDao(MyMessageInfo.class);
        MyMessageInfo res = dao.queryForId(Long.valueOf(this.id));
        // When no row has this id, nothing is updated and result.data is left as it was.
        if (res != null) {
            UpdateBuilder<MyMessageInfo, Long> ub = dao.updateBuilder();
            ub.updateColumnValue("unReadCount", Integer.valueOf(0));
            ub.updateColumnValue("status", MyMessageInfo.Status.READED);
            ub.where().idEq(Long.valueOf(this.id));
            int ret = dao.update(ub.prepare());
            MLog.info("ImDb", "clearMineMessageUnReadCountById,delete id=%d,update ret=%d", Long.valueOf(this.id), Integer.valueOf(ret));
            // The in-memory copy was read before the update, so its fields are set by hand to
            // match what was written.
            res.unReadCount = 0;
            res.status = MyMessageInfo.Status.READED;
            result.data = res;
        }
    }
}
