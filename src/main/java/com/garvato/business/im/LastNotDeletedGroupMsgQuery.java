package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.business.im.event.GroupMessageEventArgs;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

/**
 * Finds the most recently sent message not deleted (status 48, ImMsgInfo.CREATE) and wraps it in
 * an event for this group and folder.
 */
class LastNotDeletedGroupMsgQuery
        implements Consumer<DbResult<GroupMessageEventArgs>> {
    final Dao dao;
    final ImDbHelper dbHelper;
    final long fid;
    final long gid;

    LastNotDeletedGroupMsgQuery(ImDbHelper imdbhelper, Dao dao, long gid, long fid) {
        dbHelper = imdbhelper;
        this.dao = dao;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void accept(DbResult<GroupMessageEventArgs> dbresult)
            throws Exception {
        // queryForFirst returns null when nothing matches, so the event can carry a null message.
        dbresult.data = new GroupMessageEventArgs(gid, fid, (ImGroupMsgInfo) dao.queryForFirst(dao.queryBuilder().orderBy("msg_send_timestamp", false).where().eq("msg_status", Integer.valueOf(48)).prepare()));
    }
}
