/*
 * Listener for the results of private-message database work; each event carries a success flag
 * first, then the data it concerns.
 */
package com.garvato.business.privatemsg;

import com.garvato.common.core.ICoreClient;

import java.util.List;

public interface IPrivateMsgDbClient extends ICoreClient {
    void onQueryMaxMsgSeqid(boolean result, long msgSeqid);

    void onUpdateMaxSynchronousSeqId(boolean result);

    void onSavePrivateMsg(boolean success, PrivateMsgInfo msgInfo);

    void onBatchSavePrivateMsg(boolean success, List<PrivateMsgInfo> msgs);

    /**
     * Fired by DeletePrivateMsgTask with the local id it was asked to delete.
     */
    void onDeletePrivateMsg(boolean success, int msgId);

    void onQueryAllPrivateMsgByConversationId(boolean success, List<PrivateMsgInfo> msgList);

    void onBatchDeletePrivateMsg(boolean success, List<PrivateMsgInfo> msgList);

    /**
     * Fired by DeleteConversationTask, which names it as a string, so a rename here needs the same
     * change there.
     */
    void onDeletePrivateMsgByConversationId(boolean success, String conversationId);

    void onCleanPrivateMsg(boolean success);

    void onUpdateWaintingSynchronousMsgCount(boolean success);

    void onQueryUnreadPrivateMsgCount(boolean success, int count);

    void onQueryUnreadPrivateMsgCountAndLatestMsg(boolean success, int count, PrivateMsgInfo msgInfo);

    void onQueryUnreadPrivateMsgCountByUid(boolean success, int count);

    void onQueryConversationSanpshotList(boolean success, List<ConversationSnapshot> snapshots);

    /**
     * Fired by MarkReadTask with the conversation id on both success and failure.
     */
    void onUpdateReadedByConversationId(boolean success, String conversationId);
}
