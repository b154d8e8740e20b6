/*
 * Declares the group chat callbacks a subclass must implement, each tied by a @MessageId
 * annotation to one numeric message, with the parameters that message delivers. There is no logic
 * or state here, and the bodies come from the subclass. GChatHandlerVer2 binds many of the same
 * numbers to different parameter lists.
 */
package com.im.outlet.imchat;

import app.im.handler.ImBaseHandler;
import net.renvatec.SessionInfo;
import net.renvatec.LoginAuth;
import net.renvatec.QuadIntMessage;
import net.renvatec.PairIntMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * group chat protocol handler
 */
public abstract class GChatHandler extends ImBaseHandler {
    @MessageId(message = 41003)
    abstract public void onGChatMutalLoginSyncMsg(int cid, int flag, int optype, long seq, LoginAuth loginAuth);

    /**
     * 41038 carries the 41003 fields plus an adminid between optype and seq.
     */
    @MessageId(message = 41038)
    abstract public void onGChatMutalLoginSyncMsg2(int cid, int flag, int optype, int adminid, long seq, LoginAuth loginAuth);

    @MessageId(message = 41004)
    abstract public void onSendGChatMsgRes(int msgid, int cid, long uid, int optype, long seq);

    @MessageId(message = 41006)
    abstract public void onRecvGChatMsg(long seq, int cid, int flag, int toid, int fromip, long time, String msg,
            String ext, int switchChatText);

    /**
     * 41039 repeats the 41006 parameters and appends the ge map.
     */
    @MessageId(message = 41039)
    abstract public void onRecvGChatMsg2(long seq, int cid, int flag, int toid, int fromip, long time, String msg,
            String ext, int switchChatText, Map<Integer, String> ge);

    @MessageId(message = 41005)
    abstract public void onSendGChatMsgTimeout(int cid, int flag, long seq);

    @MessageId(message = 41017)
    abstract public void onGChatMsgBanRes(int cid, int optype, int ret);

    @MessageId(message = 41016)
    abstract public void onGChatMsgAuthRes(int cid, int flag, int optype, int seq);

    @MessageId(message = 41011)
    abstract public void onGetGrpChatUnreadMsgCntByTimestampRes(int cid, int time, int cnt, int maxmsgid, int minmsgid);

    @MessageId(message = 41012)
    abstract public void onGetGrpChatUnreadMsgByTimestampRes(int cid, int time, int maxTimestamp, ArrayList<SessionInfo> recvMsg);

    @MessageId(message = 41013)
    abstract public void onGrpChatMsgPopInfoRes(int cid, int uid, int time, int cnt);

    @MessageId(message = 41014)
    abstract public void onCheckTokenRes(int cid);

    @MessageId(message = 41015)
    abstract public void onGetAllGroupMsgReadCntRes(Map<Integer, PairIntMessage> msgCnt);

    @MessageId(message = 41019)
    abstract public void onMutalLoginSyncGChatReadInfo(int gid, ArrayList<QuadIntMessage> readInfo);

    @MessageId(message = 41035)
    abstract public void onGetGrpChatHistoryMsgRes(int cid, int pageId, int pageSize, int msgCnt, ArrayList<SessionInfo> recvMsg);

    @MessageId(message = 41037)
    abstract public void onImRevertGrpMsgRes(long msgid, int cmd, int retcode, long seq, int groupid);

    /**
     * 41041 uses the same five names as 41037, but in a different order, and cmd, msgid, retcode
     * and seq each switch between int and long.
     */
    @MessageId(message = 41041)
    abstract public void onImRevertGrpMsgNotify(long cmd, int msgid, int groupid, long retcode, int seq);

    /**
     * The constructor is protected, so instances come only through subclasses; its null argument
     * goes straight to ImBaseHandler.
     */
    protected GChatHandler() {
        super(null);
    }
}
