/*
 * Database task that counts unread messages in a named group message table. It counts rows with
 * read_state 16 and msg_status 48 whose send_uid is not senderUid, so messages from senderUid are
 * excluded.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class UnreadMsgCountQuery implements Consumer<DbResult<Long>> {
    final ImDbHelper manager;
    final String tableName;
    final long uid;
    final long senderUid;

    UnreadMsgCountQuery(ImDbHelper manager, String tableName, long uid, long senderUid) {
        this.manager = manager;
        this.tableName = tableName;
        this.uid = uid;
        this.senderUid = senderUid;
    }

    @Override
    public void accept(DbResult<Long> result) throws Exception {
        // The table config is built from tableName and created for uid before a Dao is rebuilt
        // from it. The Dao must come after the config it is made from.
        DatabaseTableConfig config = manager.buildGroupMsgTableConfig(tableName);
        DbManager.createConfigTable(uid, config);
        Dao dao = manager.recreateDao(config);
        Where where = dao.queryBuilder().where();
        where.eq("read_state", 16);
        where.and();
        where.ne("send_uid", senderUid);
        where.and();
        where.eq("msg_status", 48);
        // countOf returns the number of matching rows, 0 when none match.
        long count = where.countOf();
        result.data = count;
    }
}
