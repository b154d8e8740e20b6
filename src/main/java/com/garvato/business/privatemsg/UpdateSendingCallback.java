/*
 * Callback run once a sent message's stored state has been updated after the server's send
 * response. It refreshes the unread count, picks a message text, and reports the outcome as
 * onRePublishPrivateMsg or onPublishPrivateMsg depending on the message's isResend flag.
 */
package com.garvato.business.privatemsg;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;

class UpdateSendingCallback implements PrivateMsgDbManager.Callback2<PrivateMsgInfo> {
    final String conversationId;
    final PrivateMsgProtocols.PrivateMsgSendRsp request;
    final PrivateMsgCoreImpl core;
    final boolean sendFlag;

    UpdateSendingCallback(PrivateMsgCoreImpl core, String conversationId, PrivateMsgProtocols.PrivateMsgSendRsp request, boolean sendFlag) {
        this.core = core;
        this.conversationId = conversationId;
        this.request = request;
        this.sendFlag = sendFlag;
    }

    @Override
    public void onCallback(boolean success, PrivateMsgInfo msg) {
        MLog.verbose(PrivateMsgCoreImpl.TAG, "updateSendingPrivateMsg onCallback success = " + success + ", msg = " + msg);
        core.updateUnreadCountAndLatestMsgToDb(true);
        String message = conversationId;
        // The conversation id is the text by default; only when it is blank and the response has a
        // non-zero msgType is it replaced by that code's error message.
        if (BlankUtil.isBlank(message) && request != null && request.msgType.intValue() != 0) {
            message = PrivateMsgCoreImpl.ErrorMessages.getErrorMessage(request.msgType.intValue(), request.errorInfo);
        }
        if (msg.isResend) {
            // Both sendFlag and the update result must be true: sendFlag true with a failed update
            // reports false.
            core.notifyCoreEvent(IPrivateMsgClient.class,
                    "onRePublishPrivateMsg", sendFlag && success, message, msg);
        } else {
            core.notifyCoreEvent(IPrivateMsgClient.class,
                    "onPublishPrivateMsg", sendFlag && success, message, msg);
        }
    }
}
