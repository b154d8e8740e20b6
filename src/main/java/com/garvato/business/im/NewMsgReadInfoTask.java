/*
 * Runnable for a 1v1 new-message and read-info notification that shares listener.currentSeq with
 * Im1v1CoreImpl and the two QueryReadSeq consumers. After logging the four ids, run takes one of
 * two paths. With a usable sequence, it queries the latest stored message for latestSyncUid and
 * lets QueryReadSeqSuccessConsumer decide whether to pull login messages. Otherwise, it builds a
 * new sequence and pulls from the server directly.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

class NewMsgReadInfoTask implements Runnable
    {

        final Im1v1CoreImpl listener;
        final long latestSyncReadSeqId;
        final long latestSyncUid;
        final long seqId;
        final long seqIdEx;

        @Override
        public void run()
        {
            MLog.info("Im1v1CoreImpl", (new StringBuilder()).append("onNewMsgAndReadInfoNotify seqid = ").append(seqId).append(", seqidex = ").append(seqIdEx).append(", lastestSyncBuddyUid = ").append(latestSyncUid).append(", lastestSyncReadSeqId = ").append(latestSyncReadSeqId).toString());
            // The query path needs currentSeq non-null with maxSeq1 or maxSeq2 non-zero. A
            // MaxSeqInfo with both values at zero is handled like null.
            if (listener.currentSeq != null && (listener.currentSeq == null || listener.currentSeq.maxSeq1 != 0L || listener.currentSeq.maxSeq2 != 0L))
            {
                listener.imDbApi.queryLatestMsg(latestSyncUid).subscribe(new QueryReadSeqSuccessConsumer(this), new QueryReadSeqErrorConsumer(this));
                return;
            } else
            {
                MLog.info("Im1v1CoreImpl", (new StringBuilder()).append("onNewMsgAndReadInfoNotify current is NULL or currentseq  = ").append(String.valueOf(listener.currentSeq)).toString());
                // A fresh MaxSeqInfo replaces the old one. Its start is seqId minus 20, floored at
                // 0: seqId 35 gives 15, and seqId 12 gives 0.
                listener.currentSeq = new MaxSeqInfo(1);
                // no known sequence yet: start pulling 20 messages before the notified one
                listener.currentSeq.maxSeq1 = seqId < 20L ? 0 : (int)(seqId - 20L);
                listener.currentSeq.maxSeq2 = seqIdEx;
                MLog.info("Im1v1CoreImpl", (new StringBuilder()).append("onNewMsgAndReadInfoNotify currentseq null to pull seq = ").append(listener.currentSeq.maxSeq1).append(", seqex = ").append(listener.currentSeq.maxSeq2).append(", userid = ").append(CoreManager.getAuthCore().getUserId()).toString());
                listener.pullMsgsFromServer(CoreManager.getAuthCore().getUserId(), listener.currentSeq.maxSeq1, listener.currentSeq.maxSeq2, null);
                return;
            }
        }

        NewMsgReadInfoTask(Im1v1CoreImpl notifyListener, long seqId, long seqIdEx, long latestSyncUid, long latestSyncReadSeqId)
        {
            listener = notifyListener;
            this.seqId = seqId;
            this.seqIdEx = seqIdEx;
            this.latestSyncUid = latestSyncUid;
            this.latestSyncReadSeqId = latestSyncReadSeqId;
        }
    }
