package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * After a group message update succeeds, has the db core recount the folder's unread messages for
 * the current user.
 */
class GroupMsgUpdateSuccessConsumer implements Consumer<Integer> {
    final ImDbHelper dbHelper;
    final long gid;
    final Map ext;
    final long fid;

    GroupMsgUpdateSuccessConsumer(ImDbHelper dbHelper, long gid, Map ext, long fid) {
        this.dbHelper = dbHelper;
        this.gid = gid;
        this.ext = ext;
        this.fid = fid;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        MLog.info("ImDb", "updateGroupMsgInfo success, gid = " + this.gid + ", sendStatus = " + this.ext);
        // Needs a signed-in user id from the auth core when it runs.
        this.dbHelper.queryCountOfGroupUnreadMsg(this.gid, this.fid, CoreManager.getAuthCore().getUserId());
    }
}
