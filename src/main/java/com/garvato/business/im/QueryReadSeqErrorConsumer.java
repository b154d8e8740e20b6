/*
 * Error branch of the latest-message query that NewMsgReadInfoTask starts. It logs the failure at
 * error level, so no login messages are pulled when that query fails.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class QueryReadSeqErrorConsumer
        implements Consumer<Throwable> {
    final NewMsgReadInfoTask readSeqTask;

    QueryReadSeqErrorConsumer(NewMsgReadInfoTask newmsgreadinfotask) {
        readSeqTask = newmsgreadinfotask;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.error("Im1v1CoreImpl", "queryBuddyLastedReadMsgSeq error ", throwable, new Object[0]);
    }
}
