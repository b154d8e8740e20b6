/*
 * Handles a friend message fetched by sequence id. It sets reverse3 to the value captured at
 * construction, adds the message's seqId to the owner's id set for the fixed id 16842960, and
 * saves the message under sessionId through imDbApi, ignoring the save's success or error.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

class FriendMsgBySeqSuccessConsumer implements Consumer<Im1v1MsgInfo> {
    final Im1v1CoreImpl owner;
    final String reverse3Value;
    final long sessionId;
    final long seqId;

    FriendMsgBySeqSuccessConsumer(Im1v1CoreImpl owner, String reverse3Value, long sessionId, long seqId) {
        this.owner = owner;
        this.reverse3Value = reverse3Value;
        this.sessionId = sessionId;
        this.seqId = seqId;
    }

    @Override
    public void accept(Im1v1MsgInfo info) throws Exception {
        MLog.info("Im1v1CoreImpl", "queryFriendMsgBySeqID success");
        info.reverse3 = reverse3Value;
        // An exception from recording the id or starting the save is caught and logged with the
        // requested seqId, so it does not propagate out of accept.
        try {
            owner.getFriendIds(16842960L).add(Long.valueOf(info.seqId));
            owner.imDbApi.save1v1Msg(sessionId, info).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (Exception e) {
            MLog.error("Im1v1CoreImpl", "queryFriendMsgBySeqID fail, buddyid = " + 16842960 + " seqID=" + seqId);
            MLog.error("Im1v1CoreImpl", "queryFriendMsgBySeqID fail,error" + e.toString());
        }
    }
}
