/*
 * Error consumer for the last-not-deleted 1v1 message query in ImDbHelper. It logs only the
 * buddyId, not the throwable.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class LastMsgErrorHandler implements Consumer<Throwable> {

    final ImDbHelper owner;
    final long buddyId;

    LastMsgErrorHandler(ImDbHelper imDbHelper, long buddyId) {
        this.owner = imDbHelper;
        this.buddyId = buddyId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImDb", "queryLastNotDelete1v1Msg failed. buddyId = " + this.buddyId);
    }
}
