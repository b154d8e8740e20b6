/*
 * A second set of abstract group chat callbacks, each keyed by @MessageId, for subclasses to
 * implement. Most of the numbers also appear in GChatHandler, but several, such as 41004, 41012
 * and 41039, have different parameter lists here. Each callback's arguments therefore follow this
 * class's declarations.
 */
package com.im.outlet.imchat;

import app.im.handler.ImBaseHandler;
import net.renvatec.SessionInfo;
import net.renvatec.LoginAuth;
import net.renvatec.QuadIntMessage;

import java.util.ArrayList;
import java.util.Map;

abstract public class GChatHandlerVer2 extends ImBaseHandler
{

    @MessageId(message = 41035)
    abstract public void onGetGrpChatHistoryMsgRes(int gid, int pageId, int pageSize, int msgCnt, ArrayList<SessionInfo> RecvMsg);

    @MessageId(message = 41012)
    abstract public void onGetGrpChatUnreadMsgByTimestampRes(int groupid, int cnt, int maxmsgid, ArrayList<SessionInfo> RecvMsg);

    @MessageId(message = 41039)
    abstract public void onRecvGChatMsg2(long msgid, int groupid, int fromid, int time, int type, long seq, String msg, String ext, int kick_member, Map<Integer, String> aext);

    @MessageId(message = 41019)
    abstract public void onMutalLoginSyncGChatReadInfo(int groupid, ArrayList<QuadIntMessage> ReadInfo);

    @MessageId(message = 41016)
    abstract public void onGChatMsgAuthRes(int groupid, int authid, int type, int ret);

    @MessageId(message = 41017)
    abstract public void onGChatMsgBanRes(int groupid, int authid, int type);

    @MessageId(message = 41038)
    abstract public void onGChatMutalLoginSyncMsg2(int cid, int flag, int optype, int adminid, long seq, LoginAuth loginAuth);

    /**
     * 80004 has no counterpart in GChatHandler; ImChatHandlerVer2 declares 80003 with a peer-based
     * signature instead.
     */
    @MessageId(message = 80004)
    abstract public void onImUnReadMsgNotify(int user_uid, int groupid, int cmd, long seq);

    @MessageId(message = 41004)
    abstract public void onSendGChatMsgRes(int groupid, int result, long reason, int seq, long stime);

    @MessageId(message = 41005)
    abstract public void onSendGChatMsgTimeout(int cid, int flag, long seq);

    @MessageId(message = 41037)
    abstract public void onImRevertGrpMsgRes(long  groupid, int  f_id, int  cmd, long  seq, int  ret);

    @MessageId(message = 41041)
    abstract public void onImRevertGrpMsgNotify(long  f_id, int  cmd, int  groupid, long  seq, int  ret);

    /**
     * Passes null to ImBaseHandler, as GChatHandler does, and is protected so only subclasses
     * construct it.
     */
    protected GChatHandlerVer2() {
        super(null);
    }
}
