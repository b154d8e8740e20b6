/*
 * Callback run after a message being sent again has been stored. On failure it reports
 * onRePublishPrivateMsg with an error text; otherwise, like PublishCallback, it keys the message
 * by local id in pendingSendMsgs and encodes a new send request.
 */
package com.garvato.business.privatemsg;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;

class RePublishCallback implements PrivateMsgDbManager.Callback2<PrivateMsgInfo> {
    final PrivateMsgCoreImpl core;

    RePublishCallback(PrivateMsgCoreImpl privateMsgCore) {
        core = privateMsgCore;
    }

    @Override
    public void onCallback(boolean success, PrivateMsgInfo privateMsgInfo) {
        MLog.verbose(PrivateMsgCoreImpl.TAG, "rePublicPrivateMsg onCallback success = " + success + ", privateMsgInfo = " + privateMsgInfo);
        if (!success) {
            core.notifyCoreEvent(IPrivateMsgClient.class, "onRePublishPrivateMsg", false, "存储私信出错", privateMsgInfo);
            return;
        }
        core.pendingSendMsgs.put(privateMsgInfo.id, privateMsgInfo);
        PrivateMsgProtocols.PrivateMsgSendReq req = new PrivateMsgProtocols.PrivateMsgSendReq();
        // Reuses the stored local id as msgType, the same field PublishCallback fills for first
        // sends.
        req.msgType = new Uint32(privateMsgInfo.id);
        req.toUid = new Uint64(privateMsgInfo.toUid);
        req.msgText = privateMsgInfo.msgText;
        core.encodeProto(req);
    }
}
