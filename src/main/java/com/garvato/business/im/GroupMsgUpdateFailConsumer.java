/*
 * Error handler for a group message update: it logs the gid, the ext map and the throwable at
 * error level, and unlike the success handler it starts no unread recount.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

class GroupMsgUpdateFailConsumer implements Consumer<Throwable> {
    final ImDbHelper dbHelper;
    final long gid;
    final Map ext;

    GroupMsgUpdateFailConsumer(ImDbHelper dbHelper, long gid, Map ext) {
        this.dbHelper = dbHelper;
        this.gid = gid;
        this.ext = ext;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ImDb", "updateGroupMsgInfo onFail, gid = " + this.gid + ", sendStatus = " + this.ext + "error = ", throwable, new Object[0]);
    }
}
