/*
 * Success branch of the latest-message query that NewMsgReadInfoTask starts. It decides from the
 * task's stored ids whether to call pullLoginMsgs.
 */
package com.garvato.business.im;

import com.im.outlet.utils.SeqUtils;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class QueryReadSeqSuccessConsumer
        implements Consumer<Im1v1MsgInfo> {
    final NewMsgReadInfoTask readSeqTask;

    QueryReadSeqSuccessConsumer(NewMsgReadInfoTask newmsgreadinfotask) {
        readSeqTask = newmsgreadinfotask;
    }

    @Override
    public void accept(Im1v1MsgInfo im1v1msginfo)
            throws Exception {
        MLog.info("Im1v1CoreImpl", (new StringBuilder()).append("queryBuddyLastedReadMsgSeq success ").append(im1v1msginfo).toString());
        // Pulling is skipped only when compareSeq is positive for the current sequence against the
        // notified seqId pair and the returned message's seq id exceeds latestSyncReadSeqId. Any
        // other case pulls.
        if (SeqUtils.compareSeq(readSeqTask.listener.currentSeq.maxSeq1, readSeqTask.listener.currentSeq.maxSeq2, readSeqTask.seqId, readSeqTask.seqIdEx) > 0 && im1v1msginfo.getSeqId() > readSeqTask.latestSyncReadSeqId) {
            return;
        } else {
            readSeqTask.listener.pullLoginMsgs();
            return;
        }
    }
}
