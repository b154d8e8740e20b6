/*
 * Database task that looks up the read-info row for one group and message folder of the logged-in
 * user and stores it in a DbResult. The where clause requires login_uid, mgid and mfId to match
 * together.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgReadInfoQuery implements Consumer<DbResult<ImGroupMsgReadInfo>> {
    final ImDbHelper manager;
    final long gid;
    final long msgFolderId;

    GroupMsgReadInfoQuery(ImDbHelper manager, long gid, long msgFolderId) {
        this.manager = manager;
        this.gid = gid;
        this.msgFolderId = msgFolderId;
    }

    @Override
    public void accept(DbResult<ImGroupMsgReadInfo> result) throws Exception {
        MLog.info("ImDb", "queryGroupMsgReadInfo gid = " + gid);
        Dao dao = manager.getDao(ImGroupMsgReadInfo.class);
        Where where = dao.queryBuilder().where();
        where.eq("login_uid", CoreManager.getAuthCore().getUserId());
        where.and();
        where.eq("mgid", Long.valueOf(gid)).and().eq("mfId", Long.valueOf(msgFolderId));
        List<ImGroupMsgReadInfo> list = where.query();
        // If several rows match, only the first is used. No match stores null explicitly, so a
        // value set earlier in result.data is not left behind.
        if (!FP.empty(list)) {
            result.data = (ImGroupMsgReadInfo) list.get(0);
        } else {
            result.data = null;
        }
    }
}
