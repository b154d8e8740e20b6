/*
 * Failure handler for counting a group's unread messages: it logs gid and fid, then notifies
 * IImDbClient listeners through onQueryCountOfGroupUnreadMsg.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupUnreadCountErrorConsumer implements Consumer<Throwable> {
    final ImDbHelper dbHelper;
    final long gid;
    final long fid;

    GroupUnreadCountErrorConsumer(ImDbHelper dbHelper, long gid, long fid) {
        this.dbHelper = dbHelper;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImDb", "queryCountOfGroupUnreadMsg error, gid = " + this.gid + ", fid = " + this.fid);
        // Listeners get an event even on failure; the false flag with a count of 0 lets them tell
        // this case apart from a real zero count.
        this.dbHelper.notifyCoreEvent(IImDbClient.class, "onQueryCountOfGroupUnreadMsg", Boolean.valueOf(false), Long.valueOf(this.gid), Long.valueOf(this.fid), Integer.valueOf(0));
    }
}
