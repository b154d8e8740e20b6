/*
 * Database step that pages through 1v1 messages whose text holds a [dyimg]…[/dyimg] pair and whose
 * msg_status is 48. It prepares the table for the user and queries newest first, up to maxMsgNum
 * rows, optionally only before fromMsgTimestamp. It then reverses the result, so the DbResult
 * holds the page oldest first.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ImgMsgListQuery implements Consumer<DbResult<List<Im1v1MsgInfo>>> {
    final ImDbHelper dbHelper;
    final long userId;
    final String tableName;
    final long fromMsgTimestamp;
    final long maxMsgNum;

    ImgMsgListQuery(ImDbHelper dbHelper, long userId, String tableName, long fromMsgTimestamp, long maxMsgNum) {
        this.dbHelper = dbHelper;
        this.userId = userId;
        this.tableName = tableName;
        this.fromMsgTimestamp = fromMsgTimestamp;
        this.maxMsgNum = maxMsgNum;
    }

    @Override
    public void accept(DbResult<List<Im1v1MsgInfo>> t) throws Exception {
        DatabaseTableConfig config = this.dbHelper.prepare1v1Table(this.userId, this.tableName);
        Dao<Im1v1MsgInfo, Long> pairInfoDao = this.dbHelper.createDao(config);
        List<Im1v1MsgInfo> result = new ArrayList();
        // When the prepared config keeps the requested table name, rows are not filtered by peer.
        // Otherwise they are also filtered by reverse2 equal to the user id as text.
        if (config.getTableName().equals(this.tableName)) {
            // A fromMsgTimestamp of zero or less asks for the newest page. A positive value
            // returns only messages sent strictly before it, so passing the oldest timestamp of
            // the previous page fetches the next older page.
            if (this.fromMsgTimestamp <= 0) {
                // The LIKE pattern matches any text with [dyimg] and a later [/dyimg] anywhere in
                // it.
                result.addAll(pairInfoDao.query(pairInfoDao.queryBuilder().orderBy("msg_send_timestamp", false).limit(Long.valueOf(this.maxMsgNum)).where().like("msgText", "%[dyimg]%[/dyimg]%").and().eq("msg_status", Integer.valueOf(48)).prepare()));
            } else {
                result.addAll(pairInfoDao.queryBuilder().limit(Long.valueOf(this.maxMsgNum)).orderBy("msg_send_timestamp", false).where().like("msgText", "%[dyimg]%[/dyimg]%").and().lt("msg_send_timestamp", Long.valueOf(this.fromMsgTimestamp)).and().eq("msg_status", Integer.valueOf(48)).query());
            }
        } else if (this.fromMsgTimestamp <= 0) {
            result.addAll(pairInfoDao.query(pairInfoDao.queryBuilder().orderBy("msg_send_timestamp", false).limit(Long.valueOf(this.maxMsgNum)).where().like("msgText", "%[dyimg]%[/dyimg]%").and().eq("msg_status", Integer.valueOf(48)).and().eq("reverse2", this.userId + "").prepare()));
        } else {
            result.addAll(pairInfoDao.queryBuilder().limit(Long.valueOf(this.maxMsgNum)).orderBy("msg_send_timestamp", false).where().like("msgText", "%[dyimg]%[/dyimg]%").and().lt("msg_send_timestamp", Long.valueOf(this.fromMsgTimestamp)).and().eq("msg_status", Integer.valueOf(48)).and().eq("reverse2", this.userId + "").query());
        }
        // Reversing turns the descending result into ascending order; with maxMsgNum 3 and
        // returned timestamps 50, 40, 30, the caller gets 30, 40, 50.
        Collections.reverse(result);
        t.data = result;
    }
}
