/*
 * Callback for the unread-count-and-latest-message query. On success with a latest message it
 * fills a MyMessageInfo summary with the unread count and that message's text, then asks the core
 * to run the count-and-latest query again. A failed query, a null snapshot or a missing latest
 * message ends without that.
 */
package com.garvato.business.privatemsg;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;

import java.util.Calendar;

class UnreadCountCallback implements PrivateMsgDbManager.Callback2<ConversationSnapshot> {
    final boolean withSendTime;
    final PrivateMsgCoreImpl core;

    UnreadCountCallback(PrivateMsgCoreImpl privateMsgCore, boolean sendTime) {
        core = privateMsgCore;
        withSendTime = sendTime;
    }

    @Override
    public void onCallback(boolean success, ConversationSnapshot conversationSnapshot) {
        if (success) {
            if (conversationSnapshot == null) return;
            final PrivateMsgInfo msg = conversationSnapshot.latestMsg;
            // A snapshot without a latest message is only logged and ends here.
            if (msg == null) {
                MLog.verbose(PrivateMsgCoreImpl.TAG, "updateUnreadPrivateMsgCountAndLatestPrivateMsgToImDb 删除我的消息的私信记录");
                return;
            }

            MyMessageInfo info = new MyMessageInfo();
            info.msgType = MessageType.PrivateMsg;
            info.senderUid = 2L;
            info.senderName = "陌生人消息";
            info.unReadCount = conversationSnapshot.unreadCount;
            info.msgText = msg == null ? null : msg.msgText;
            // The time stamped is the current clock, not the message's mTime; without the flag
            // sendTime stays unset here.
            if (withSendTime) {
                info.sendTime = Calendar.getInstance().getTimeInMillis();
            }
            info.status = MyMessageInfo.Status.UNREAD;
            MLog.verbose(PrivateMsgCoreImpl.TAG, "updateUnreadPrivateMsgCountAndLatestPrivateMsgToImDb mUnreadMsgCount =  " + conversationSnapshot.unreadCount);
            core.queryUnreadCountAndLatestMsg();
        }
    }
}
