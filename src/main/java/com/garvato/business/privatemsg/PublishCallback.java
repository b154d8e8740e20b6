/*
 * Callback run after a new outgoing message has been stored. On failure it reports
 * onPublishPrivateMsg with an error text; otherwise it records the message as pending under its
 * local id and encodes a send request.
 */
package com.garvato.business.privatemsg;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;

class PublishCallback implements PrivateMsgDbManager.Callback2<PrivateMsgInfo> {
    final PrivateMsgCoreImpl core;

    PublishCallback(PrivateMsgCoreImpl privateMsgCore) {
        core = privateMsgCore;
    }

    @Override
    public void onCallback(boolean result, PrivateMsgInfo privateMsgInfo) {
        MLog.verbose(PrivateMsgCoreImpl.TAG, "publishPrivateMsg onCallback success = " + result + ", privateMsgInfo = " + privateMsgInfo);
        if (!result) {
            core.notifyCoreEvent(IPrivateMsgClient.class, "onPublishPrivateMsg", false, "存储私信出错", privateMsgInfo);
            return;
        }
        // Must follow the successful save, since id is generated then; the same id goes into the
        // request's msgType.
        core.pendingSendMsgs.put(privateMsgInfo.id, privateMsgInfo);
        PrivateMsgProtocols.PrivateMsgSendReq req = new PrivateMsgProtocols.PrivateMsgSendReq();
        req.msgType = new Uint32(privateMsgInfo.id);
        req.toUid = new Uint64(privateMsgInfo.toUid);
        req.msgText = privateMsgInfo.msgText;
        core.encodeProto(req);
    }
}
