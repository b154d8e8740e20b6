/*
 * Declares the one-to-one chat callbacks a subclass must implement, each bound by @MessageId to a
 * message number and typed with the fields that message carries. The set covers send results and
 * timeouts, pulled message records, read info, stranger text settings, the Revert messages and a
 * voice-chat exchange numbered 431xx. Nothing is implemented here, and the protected constructor
 * hands null to ImBaseHandler. ImChatHandlerVer2 reuses several of these numbers with shorter
 * parameter lists.
 */
package com.im.outlet.imchat;

import android.util.Pair;

import app.im.handler.ImBaseHandler;
import net.renvatec.ActivityInfo;
import net.renvatec.RecordListMessage;
import net.renvatec.ToggleInfo;

import java.util.Collection;
import java.util.Map;

/**
 * V1 IM abstract ImHandler
 */
public abstract class ImChatHandler extends ImBaseHandler {

    @MessageId(message = 43101)
    abstract public void onImVoiceChatInviteRes(long me_uid, long peer_uid, boolean res);

    @MessageId(message = 43102)
    abstract public void onImVoiceChatAckInviteRes(long me_uid, long peer_uid, boolean res);

    @MessageId(message = 43103)
     abstract public void onImVoiceChatSendChannelRes(long me_uid, long peer_uid, boolean res);

    @MessageId(message = 43109)
    abstract public void onImSendPeerMsgReadInfoRes(long accountA, long accountB, boolean bidirect);

    /**
     * 43110 adds a channel string, a whohasread id, msgseq and joinid to the two account ids of
     * 43109.
     */
    @MessageId(message = 43110)
    abstract public void onImRecvPeerMsgReadInfo(String channel, long whohasread, long accountA, long accountB, long msgseq, long joinid);

     @MessageId(message = 41036)
    abstract public void onImRevertImMsgRes(long msgid, long cmd, long retcode, int seq);

      /**
       * 41040 matches the 41036 signature exactly.
       */
      @MessageId(message = 41040)
    abstract public void onImRevertImMsgNotify(long  msgid, long  cmd, long  retcode, int seq);

    @MessageId(message = 42031)
    abstract public void onMutualLoginSyncReadInfo(long me_uid, long peer_uid);

    @MessageId(message = 41028)
    abstract public void onImResetStrangerTextType(int security);

    @MessageId(message = 41027)
    abstract public void onImChatStrangerTextType(Map<Long, Byte> security);

    @MessageId(message = 41007)
    abstract public void onSendChatMsgRes(long me_uid, long peer_uid, byte cert, int error, String err_msg, long session_seq, long sdate);

    @MessageId(message = 41031)
    abstract public void onImMsgVerifyCaRes(long whose_security, int me_uid, Map<Integer, String> userinfo);

    @MessageId(message = 41029)
    abstract public void onImAnalyzerMsgAlert(byte datatype, long msgid, long counterA,long fromip, int code, String msg , long ts, long counterB);

     @MessageId(message = 41034)
     abstract public void onImGetKeFuStatusRes(long fromid, long  toid, int  online, Map<Integer, String> alias);

     @MessageId(message = 41033)
     abstract public void onImAppForwardStatus(long fromid, long  toid, int  online);

    @MessageId(message = 41008)
    abstract public void onNewMsgNotify(long me_uid, long peer_uid);

    /**
     * 41010 and 41022 deliver records plus a replyinfo map of Pair<Long, Long>. Their V2 forms,
     * 41023 and 41024, replace the Pair values with ToggleInfo.
     */
    @MessageId(message = 41010)
    abstract public void onPullLoginImChatMsgRes(long me_uid, long peer_uid, Map<Long, RecordListMessage> records, Map<Long, Pair<Long, Long>> replyinfo);

    @MessageId(message = 41020)
    abstract public void onNewMsgAndReadInfoNotify(long me_uid, long peer_uid, long req_seq, long resp_seq);

    /**
     * 41009 and 41021 have identical signatures and differ only in message number.
     */
    @MessageId(message = 41009)
    abstract public void onPullImChatMsgRes(long me_uid, long peer_uid, Map<Long, RecordListMessage> records);

    @MessageId(message = 41021)
    abstract public void onPullImChatAppMsgRes(long me_uid, long peer_uid, Map<Long, RecordListMessage> records);

    @MessageId(message = 41022)
    abstract public void onPullLoginImChatAppMsgRes(long me_uid, long peer_uid, Map<Long, RecordListMessage> records, Map<Long, Pair<Long, Long>> replyinfo);

    @MessageId(message = 41023)
    abstract public void onPullLoginImChatMsgResV2(long me_uid, long peer_uid, Map<Long, RecordListMessage> records, Map<Long, ToggleInfo> replyinfo);

    @MessageId(message = 41024)
    abstract public void onPullLoginImChatAppMsgResV2(long me_uid, long peer_uid, Map<Long, RecordListMessage> records, Map<Long, ToggleInfo> replyinfo);

    /**
     * 41025 is the only pull callback here that receives a direct flag and a Collection of
     * ActivityInfo instead of maps keyed by Long.
     */
    @MessageId(message = 41025)
    abstract public void onPullImChatHistoryMsgRes(int direct, long me_uid, Collection<ActivityInfo> records);

    @MessageId(message = 43107)
    abstract public void onImVoiceChatRecvChannel(String channel, long me_uid, long peer_uid, long direct);

    @MessageId(message = 43105)
    abstract public void onImVoiceChatRecvInvite(String channel, long me_uid, long peer_uid);

    @MessageId(message = 43106)
    abstract public void onImVoiceChatRecvAck(String channel, long me_uid, long peer_uid, boolean what);

    @MessageId(message = 43108)
    abstract public void onImVoiceChatRecvQuit(String channel, long me_uid, long peer_uid, long time);

    @MessageId(message = 43104)
    abstract public void onImVoiceChatQuitRes(long me_uid, long peer_uid, boolean peer);

    /**
     * 41018 takes me_uid, peer_uid and seq in that order here, while ImChatHandlerVer2 declares it
     * with peer_uid first.
     */
    @MessageId(message = 41018)
    abstract public void onSendImChatTimeout(long me_uid, long peer_uid, long seq);

    /**
     * Protected, so only subclasses create instances; null goes straight to ImBaseHandler.
     */
    protected ImChatHandler() {
        super(null);
    }
}
