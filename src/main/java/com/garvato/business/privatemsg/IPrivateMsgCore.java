/*
 * Main private-message service: per-uid switches and block settings, composing and sending
 * messages, syncing from the server by sequence id, and per-conversation delete, read-marking and
 * queries.
 */
package com.garvato.business.privatemsg;

import com.garvato.common.core.CoreService;

public interface IPrivateMsgCore extends CoreService {

    void queryBlockSwitch(long uid);

    boolean isMasterSwitchOpen();

    void setBlockSwitch(long uid, boolean isOpen);

    void setMasterBlock(boolean isOpen);

    /**
     * Returns the message at once; the sending outcome is reported later through
     * onRePublishPrivateMsg.
     */
    PrivateMsgInfo rePublishMsg(PrivateMsgInfo privateMsgInfo);

    public PrivateMsgInfo createMsg(String conversationId, String text, boolean ignoreIfSameWithLatest);

    PrivateMsgInfo publishMsg(long uid, String text);

    public void queryMasterSwitch(long uid);

    void queryIsBlockUser(long uid);

    /**
     * SynchronousRspCallback calls this again with SYNCHRONOUS when a full-sync response reports a
     * page count of zero.
     */
    void startSynchronous(PrivateMsgCoreImpl.SynchronousTag tag, long seqId);

    void resetSynchronous();

    void deleteByConversation(String conversationId);

    void markConversationRead(String conversationId);

    void queryConversation(String conversationId);

    void setWaitingSynchronousMsgCount(int count);

}
