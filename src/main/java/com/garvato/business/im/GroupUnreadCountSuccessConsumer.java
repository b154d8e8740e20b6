/*
 * Success handler for the group unread count: it logs gid, fid and the count, then sends
 * onQueryCountOfGroupUnreadMsg to IImDbClient listeners with a true flag.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupUnreadCountSuccessConsumer implements Consumer<Long> {
    final ImDbHelper dbHelper;
    final long gid;
    final long fid;

    GroupUnreadCountSuccessConsumer(ImDbHelper dbHelper, long gid, long fid) {
        this.dbHelper = dbHelper;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void accept(Long count) throws Exception {
        MLog.info("ImDb", "queryCountOfGroupUnreadMsg success, gid = " + this.gid + ", fid = " + this.fid + ", count = " + count);
        // The arguments follow the error handler's order (flag, gid, fid, count), but here count
        // is the boxed Long received, not an Integer.
        this.dbHelper.notifyCoreEvent(IImDbClient.class, "onQueryCountOfGroupUnreadMsg", Boolean.valueOf(true), Long.valueOf(this.gid), Long.valueOf(this.fid), count);
    }
}
