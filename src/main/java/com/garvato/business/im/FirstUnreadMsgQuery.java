/*
 * Database step that loads the newest 1v1 message whose read_state equals 17 and stores it in the
 * DbResult's data, or null if there is none. When the requested table name matches the config's
 * table name, the whole table is searched. Otherwise the search is also limited to rows whose
 * reverse2 column holds the peer user id.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class FirstUnreadMsgQuery implements Consumer<DbResult<Im1v1MsgInfo>> {
    final ImDbHelper dbHelper;
    final String tableName;
    final DatabaseTableConfig config;
    final Dao pairInfoDao;
    final long peerUserId;

    FirstUnreadMsgQuery(ImDbHelper dbHelper, String tableName, DatabaseTableConfig databaseTableConfig, Dao dao, long peerUserId) {
        this.dbHelper = dbHelper;
        this.tableName = tableName;
        this.config = databaseTableConfig;
        this.pairInfoDao = dao;
        this.peerUserId = peerUserId;
    }

    @Override
    public void accept(DbResult<Im1v1MsgInfo> t) throws Exception {
        Im1v1MsgInfo info;
        if (this.tableName.equals(this.config.getTableName())) {
            // queryForFirst takes only the first row of the descending msg_send_timestamp order,
            // which is the most recent match.
            info = (Im1v1MsgInfo) this.pairInfoDao.queryForFirst(this.pairInfoDao.queryBuilder().orderBy("msg_send_timestamp", false).where().eq("read_state", Integer.valueOf(17)).prepare());
        } else {
            // reverse2 is compared as text, so the id is joined with an empty string; an id of 42
            // is matched as "42".
            info = (Im1v1MsgInfo) this.pairInfoDao.queryForFirst(this.pairInfoDao.queryBuilder().orderBy("msg_send_timestamp", false).where().eq("read_state", Integer.valueOf(17)).and().eq("reverse2", this.peerUserId + "").prepare());
        }
        // data is assigned even when no row matched, so callers must handle a null message.
        t.data = info;
    }
}
