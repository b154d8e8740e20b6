/*
 * Handles one stored page of a server sync response. After the page is saved it refreshes the
 * unread count and announces the received messages. A full sync also advances the saved sequence
 * id. When pageCount is 0 it requests the next page.
 */
package com.garvato.business.privatemsg;

import com.yy.mobile.util.log.MLog;

import java.util.List;

class SynchronousRspCallback implements PrivateMsgDbManager.Callback2<List<PrivateMsgInfo>> {
    final PrivateMsgProtocols.SynchronousPrivateMsgRsp rsp;
    final PrivateMsgCoreImpl core;

    SynchronousRspCallback(PrivateMsgCoreImpl core, PrivateMsgProtocols.SynchronousPrivateMsgRsp rsp) {
        this.core = core;
        this.rsp = rsp;
    }

    @Override
    public void onCallback(boolean success, List<PrivateMsgInfo> privateMsgInfoList) {
        MLog.verbose(PrivateMsgCoreImpl.TAG, "handleSynchronousPrivateMsgRspResult success = " + success);
        // A failed save stops here, so the sequence id is not advanced and no further page is
        // requested.
        if (!success) {
            return;
        }
        core.updateUnreadCountAndLatestMsgToDb(true);
        core.notifyCoreEvent(IPrivateMsgClient.class,
                "onReceivePrivateMsg", core.groupByConversationId(privateMsgInfoList));
        // A non-zero fromUid marks a sync of one peer's messages; only a full sync, with fromUid
        // 0, moves maxMsgSeqId and stores it.
        final boolean single = rsp.fromUid.longValue() != 0;
        if (!single) {
            core.maxMsgSeqId = rsp.seqId.longValue();
            core.privateMsgDb.setAsyncSeqId(core.maxMsgSeqId);
        }
        if (rsp.pageCount.intValue() == 0) {
            MLog.verbose(PrivateMsgCoreImpl.TAG, "handleSynchronousPrivateMsgRspResult continue synchronous private msg");
            if (single) {
                core.requestSynchronousPrivateMsg(rsp.fromUid.longValue(), rsp.seqId.longValue(), false);
            } else {
                core.startSynchronous(PrivateMsgCoreImpl.SynchronousTag.SYNCHRONOUS, rsp.fromUid.longValue());
            }
        }
    }
}
