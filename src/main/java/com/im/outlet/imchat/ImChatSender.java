/*
 * Wraps V1 chat arguments in request packets and sends each through
 * ImSdkClient.getInstance().getCore().sendRequest, keeping no state between calls. The two list
 * senders split their QuadIntMessage collections with PacketUtil.subpackage and send one packet
 * per piece, or the whole collection when no split list comes back. sendGrpChatMsg is the only
 * method that validates its input, and it drops the call with a warning log instead of sending.
 */
package com.im.outlet.imchat;

import app.im.core.PacketUtil;
import app.im.core.SeqUtil;
import app.dispatch.ImSdkClient;
import app.im.protocol.packet.VersionRequest;
import app.im.protocol.packet.PingRequest;
import app.im.protocol.packet.BatchIntRequest;
import app.im.protocol.packet.SingleIntRequest;
import app.im.protocol.packet.TextMapRequest;
import app.im.protocol.packet.ItemListRequest;
import app.im.protocol.packet.ItemBatchRequest;
import net.renvatec.QuadIntMessage;

import com.duowan.mobile.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;

/**
 * send V1 IM protocol
 */
public class ImChatSender

{
    public static void sendImRequest(int ver) {
        VersionRequest send = new VersionRequest(ver);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendImEmptyRequest() {
        PingRequest send = new PingRequest();
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendImFiveParamRequest(int uid, int from, int offset, int count, int msgcount) {
        BatchIntRequest send = new BatchIntRequest(uid, from, offset, count, msgcount);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGrpRequest(int gid) {
        SingleIntRequest send = new SingleIntRequest(gid);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    /**
     * type is repeated in each ItemListRequest when the collection is split; an empty non-null
     * split result sends nothing.
     */
    public static void sendImListToUsers(int type, Collection<QuadIntMessage> uids) {
        ArrayList<ArrayList<QuadIntMessage>> multiList = PacketUtil.subpackage(uids);
        if (null == multiList) {
            ItemListRequest send = new ItemListRequest(type, uids);
            ImSdkClient.getInstance().getCore().sendRequest(send);
        } else {
            for (ArrayList<QuadIntMessage> smallList : multiList) {
                ItemListRequest send = new ItemListRequest(type, smallList);
                ImSdkClient.getInstance().getCore().sendRequest(send);
            }
        }
    }

    /**
     * Works like sendImListToUsers, with cid in place of type and ItemBatchRequest as the packet.
     */
    public static void sendGrpReadInfoToUsers(int cid, Collection<QuadIntMessage> uids) {
        ArrayList<ArrayList<QuadIntMessage>> multiList = PacketUtil.subpackage(uids);
        if (null == multiList) {
            ItemBatchRequest send = new ItemBatchRequest(cid, uids);
            ImSdkClient.getInstance().getCore().sendRequest(send);
        } else {
            for (ArrayList<QuadIntMessage> smallList : multiList) {
                ItemBatchRequest send = new ItemBatchRequest(cid, smallList);
                ImSdkClient.getInstance().getCore().sendRequest(send);
            }
        }
    }

    // Nothing is sent when the sequence id is out of range or the text is longer than 7168 chars.
    public static void sendGrpChatMsg(int cid, int seq, long local, String peeruid, String session, int stime, String msg) {
        // local must lie in 0..SeqUtil.maxUnsignedInt() before SeqUtil.uidToInt narrows it. For
        // example, -1 is logged and dropped, while 0 and the maximum itself pass.
        if ((local < 0) || (local > SeqUtil.maxUnsignedInt())) {
            LogUtil.warn("ImModule", "sendGrpChatMsg: seqId=%d invalid", local);
            return;
        }

        // The length limit applies to peeruid. A null peeruid skips the check and goes into the
        // packet; a length of 7169 returns early, while 7168 is sent.
        if (null != peeruid && peeruid.length() > 0x1C00) {
            LogUtil.warn("ImModule", "sendGrpChatMsg: msg.lengh = %d", peeruid.length());
            return;
        }

        // local is narrowed only after both checks pass, and the last TextMapRequest argument is
        // always null.
        int tag2 = SeqUtil.uidToInt(local);
        TextMapRequest send = new TextMapRequest(cid, seq, tag2, peeruid, session, stime, null);

        ImSdkClient.getInstance().getCore().sendRequest(send);
    }
}
