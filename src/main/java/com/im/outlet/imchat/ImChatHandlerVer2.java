/*
 * Declares the V2 set of one-to-one chat callbacks for subclasses to implement, each tied by
 * @MessageId to a message number. Several numbers match ImChatHandler, but the signatures here
 * differ. For example, 41010 and 41009 deliver only the record maps, without the two uid
 * arguments. Like the other handlers it holds no state and passes null to ImBaseHandler from its
 * protected constructor.
 */
package com.im.outlet.imchat;

import android.util.Pair;

import app.im.handler.ImBaseHandler;
import net.renvatec.RecordEntry;
import net.renvatec.RecordListMessage;

import java.util.Map;

/**
 * V2 protocol
 */
public abstract class ImChatHandlerVer2 extends ImBaseHandler {

    @MessageId(message = 41010)
    abstract public void onReceiveOfflineImChatMsgRes(Map<Long, RecordListMessage> RecvOfflineMsg, Map<Long, Pair<Long, Long>> swiftranger_info);


    @MessageId(message = 41009)
    abstract public void onReceiveOnlineImChatMsgRes(Map<Long, RecordListMessage> RecvOnlineMsg);

    @MessageId(message = 41007)
    abstract public void onSendChatMsgRes(long peeruid, long myuid, byte type, int errcode, String errmsg);

    @MessageId(message = 41028)
    abstract public void onImResetStrangerTextType(int security);

    @MessageId(message = 41027)
    abstract public void onImChatStrangerTextType(Map<Long, Byte> security);

    @MessageId(message = 42031)
    abstract public void onMutualLoginSyncReadInfo(long out_uid_read, long reply_seq);

    @MessageId(message = 41031)
    abstract public void onImMsgVerifyCaRes(long src_uid, int peer_uid, Map<Integer, String> ca);

     /**
      * 41036 and 41040 share one signature here, ordering retcode, msgid, me_uid and uid unlike
      * the ImChatHandler versions.
      */
     @MessageId(message = 41036)
    abstract public void onImRevertImMsgRes(long retcode, long msgid, long me_uid, int uid);

      @MessageId(message = 41040)
    abstract public void onImRevertImMsgNotify(long  retcode, long  msgid, long  me_uid, int uid);

    @MessageId(message = 41029)
    abstract public void onImAnalyzerMsgAlert(byte datatype, long msgid, long counterA,long fromip, int code, String msg , long ts, long counterB);

     @MessageId(message = 41034)
     abstract public void onImGetKeFuStatusRes(long fromid, long  toid, int  online, Map<Integer, String> alias);

     @MessageId(message = 41033)
     abstract public void onImAppForwardStatus(long fromid, long  toid, int  online);

    /**
     * 80003 hands over a single RecordEntry rather than a map of records.
     */
    @MessageId(message = 80003)
    abstract public void onImUnReadMsgNotify(long peer_uid, int cmd, RecordEntry entry);

    @MessageId(message = 41018)
    abstract public void onSendImChatTimeout(long peer_uid, long me_uid, long seq);

    protected ImChatHandlerVer2() {
        super(null);
    }
}
