/*
 * Service contract for one-to-one chat. It covers sending text, image and voice messages, paging,
 * clearing and deleting stored conversation messages, and tracking sequence numbers. It also
 * handles read, foreground and do-not-disturb state per buddy. It extends CoreService, and several
 * calls return RxJava Maybe values that deliver at most one result.
 */
package com.garvato.business.im;

import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.HashSet;

/**
 * 1v1 私聊核心服务
 */
public interface Im1v1Core extends CoreService {
    Im1v1MsgInfo sendTextMsg(long toUid, String text);

    Im1v1MsgInfo sendTextMsgWithAction(long uid, String text, String richText);

    Im1v1MsgInfo sendMsg(long toUid, String text, int msgType, boolean sendToServer);

    Im1v1MsgInfo sendMsgWithType(long toUid, String text, int type, int msgType, boolean sendToServer);

    void onRecordStopped(long fromUid, boolean saveRecord);

    void playVoiceMsg(long buddyId, Im1v1MsgInfo msg);

    Im1v1MsgInfo sendImageByPath(long toUid, String path);

    void resendImageMsg(long toUid, Im1v1MsgInfo msg, String imgPath);

    void sendImageMsg(long toUid, Im1v1MsgInfo msg);

    void uploadVoiceMsg(long toUid, Im1v1MsgInfo msg);

    void query1v1MsgPage(long uid, long startSeqId, long endSeqId, long lastMsgId);

    void clearConversation(long fromUid);

    void deleteMsg(long uid, Im1v1MsgInfo msg);

    void stopVoicePlay(long toUid, Im1v1MsgInfo msg);

    void saveSeq(long bizSeqId, long bizSubSeqId, int globalSeqId, int globalSubSeqId, long seq);

    long getSavedSeq(long bizSeqId, long bizSubSeqId, int globalSeqId, int globalSubSeqId);

    /**
     * The result arrives as a Maybe, so the caller gets a single Long, or nothing, or an error.
     */
    Maybe<Long> setChatAntiDisturb(long buddyId, long localSeqId, String content);

    /**
     * As a Maybe, this delivers at most one Boolean per subscription, not a stream of changes.
     */
    Maybe<Boolean> observeChanges();

    void onMsgStateChanged(long uid, int state);

    void query1v1ImageMsgs(long uid, long startSeqId, long endSeqId);

    void clearFriendSets();

    boolean isChatInForeground(long buddyId);

    void markAllMsgRead(long buddyId);

    HashSet<Long> getFriendIds(long fromUid);

    Im1v1MsgInfo startRecordVoice(long fromUid);
}
