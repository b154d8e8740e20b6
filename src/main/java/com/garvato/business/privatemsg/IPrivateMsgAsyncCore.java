/*
 * Asynchronous storage operations on private messages, mostly keyed by conversation id. The query
 * and field-update methods take a PrivateMsgDbManager.Callback2 that receives a success flag and
 * the result.
 */
package com.garvato.business.privatemsg;

import com.garvato.common.core.CoreService;

import java.util.List;

public interface IPrivateMsgAsyncCore extends CoreService {
    void queryMsgByConversation(String conversationId);

    void saveMsg(String conversationId, PrivateMsgInfo msg, boolean ignoreIfSameWithLatest);

    /**
     * UnreadCountCallback is one callback of this type; it reads the snapshot's unreadCount and
     * latestMsg.
     */
    void queryUnreadCountAndLatestMsg(PrivateMsgDbManager.Callback2<ConversationSnapshot> callback);

    void resetAsyncSynchronous();

    void setAsyncSeqId(long seqId);

    void deleteAsyncByConversation(String conversationId);

    void markAsyncRead(String conversationId);

    void setAsyncWaitingSynchronousMsgCount(int count);

    void updateMsgWithFields(PrivateMsgInfo privateMsgInfo, List<String> fieldName, PrivateMsgDbManager.Callback2<PrivateMsgInfo> privateMsgInfoCallback2);

    void updateMsgListWithFields(List<PrivateMsgInfo> privateMsgInfoList, List<String> fieldName, PrivateMsgDbManager.Callback2<List<PrivateMsgInfo>> callback);

}
