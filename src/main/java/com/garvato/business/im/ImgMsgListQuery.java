package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads up to maxMsgNum messages holding a [dyimg]...[/dyimg] pair with msg_status 48, and returns
 * them oldest first.
 */
class ImgMsgListQuery implements Consumer<DbResult<List<Im1v1MsgInfo>>> {
    final ImDbHelper this$0;
    final long val$userId;
    final String val$tableName;
    final long val$fromMsgTimestamp;
    final long val$maxMsgNum;

    ImgMsgListQuery(ImDbHelper this$0, long userId, String tableName, long fromMsgTimestamp, long maxMsgNum) {
        this.this$0 = this$0;
        this.val$userId = userId;
        this.val$tableName = tableName;
        this.val$fromMsgTimestamp = fromMsgTimestamp;
        this.val$maxMsgNum = maxMsgNum;
    }

    @Override
    public void accept(DbResult<List<Im1v1MsgInfo>> t) throws Exception {
        DatabaseTableConfig config = this.this$0.prepare1v1Table(this.val$userId, this.val$tableName);
        Dao<Im1v1MsgInfo, Long> pairInfoDao = this.this$0.createDao(config);
        List<Im1v1MsgInfo> result = new ArrayList();
        if (config.getTableName().equals(this.val$tableName)) {
            // A fromMsgTimestamp of zero or less means start from the newest; a positive value
            // pages to messages strictly older than it.
            if (this.val$fromMsgTimestamp <= 0) {
                result.addAll(pairInfoDao.query(pairInfoDao.queryBuilder().orderBy("msg_send_timestamp", false).limit(Long.valueOf(this.val$maxMsgNum)).where().like("msgText", "%[dyimg]%[/dyimg]%").and().eq("msg_status", Integer.valueOf(48)).prepare()));
            } else {
                result.addAll(pairInfoDao.queryBuilder().limit(Long.valueOf(this.val$maxMsgNum)).orderBy("msg_send_timestamp", false).where().like("msgText", "%[dyimg]%[/dyimg]%").and().lt("msg_send_timestamp", Long.valueOf(this.val$fromMsgTimestamp)).and().eq("msg_status", Integer.valueOf(48)).query());
            }
        } else if (this.val$fromMsgTimestamp <= 0) {
            result.addAll(pairInfoDao.query(pairInfoDao.queryBuilder().orderBy("msg_send_timestamp", false).limit(Long.valueOf(this.val$maxMsgNum)).where().like("msgText", "%[dyimg]%[/dyimg]%").and().eq("msg_status", Integer.valueOf(48)).and().eq("reverse2", this.val$userId + "").prepare()));
        } else {
            result.addAll(pairInfoDao.queryBuilder().limit(Long.valueOf(this.val$maxMsgNum)).orderBy("msg_send_timestamp", false).where().like("msgText", "%[dyimg]%[/dyimg]%").and().lt("msg_send_timestamp", Long.valueOf(this.val$fromMsgTimestamp)).and().eq("msg_status", Integer.valueOf(48)).and().eq("reverse2", this.val$userId + "").query());
        }
        // The query runs newest first so the limit keeps the latest rows; reversing gives
        // chronological order, for example timestamps 30,20,10 become 10,20,30.
        Collections.reverse(result);
        t.data = result;
    }
}
