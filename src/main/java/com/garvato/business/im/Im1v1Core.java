package com.garvato.business.im;

import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.HashSet;

/**
 * 1v1 私聊核心服务
 */
public interface Im1v1Core extends CoreService {
    Im1v1MsgInfo sendTextMsg(long toUid, String text);

    Im1v1MsgInfo sendTextMsgWithAction(long myUid, String text, String imMsg);

    Im1v1MsgInfo sendMsg(long toUid, String text, int msgType, boolean needResend);

    Im1v1MsgInfo sendMsgWithType(long fromUid, String text, int msgType, int sendType, boolean downloadForChat);

    void onRecordStopped(long fromUid, boolean saveRecord);

    void playVoiceMsg(long buddyId, Im1v1MsgInfo msg);

    Im1v1MsgInfo sendImageByPath(long toUid, String path);

    void resendImageMsg(long toUid, Im1v1MsgInfo msg, String imgPath);

    void sendImageMsg(long seq, Im1v1MsgInfo msg);

    void uploadVoiceMsg(long toUid, Im1v1MsgInfo msg);

    void query1v1MsgPage(long msgId, long toUid, long fromUid, long seq);

    void clearConversation(long fromUid);

    void deleteMsg(long seq, Im1v1MsgInfo msg);

    void stopVoicePlay(long toUid, Im1v1MsgInfo msg);

    void saveSeq(long seq, long fromUid, int seqId, int retryCount, long timestamp);

    long getSavedSeq(long msgId, long toUid, int limit, int offset);

    Maybe<Long> setChatAntiDisturb(long buddyId, long localSeqId, String content);

    Maybe<Boolean> observeChanges();

    void onMsgStateChanged(long seq, int state);

    void query1v1ImageMsgs(long startTime, long endTime, long loginUid);

    void clearFriendSets();

    boolean isChatInForeground(long buddyId);

    void markAllMsgRead(long buddyId);

    HashSet<Long> getFriendIds(long fromUid);

    Im1v1MsgInfo startRecordVoice(long fromUid);
}
