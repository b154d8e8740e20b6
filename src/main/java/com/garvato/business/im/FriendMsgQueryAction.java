/*
 * Action run when a friend message query by sequence id has an invalid buddy id: it logs that
 * buddy id and queues a message key in the core's pending receipts.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Action;

class FriendMsgQueryAction implements Action {
    final Im1v1CoreImpl callback;
    final long buddyId;
    final String seqId;
    final long uid;

    FriendMsgQueryAction(Im1v1CoreImpl callback, long buddyId, String seqId, long uid) {
        this.callback = callback;
        this.buddyId = buddyId;
        this.seqId = seqId;
        this.uid = uid;
    }

    @Override
    public void run() throws Exception {
        MLog.error("Im1v1CoreImpl", "queryFriendMsgBySeqID with invaild param buddyid = " + this.buddyId);
        // The queued key combines a fixed numeric code with this query's seqId and uid.
        this.callback.pendingReceipts.add(new MessageKey(16842960L, this.seqId, this.uid));
    }
}
