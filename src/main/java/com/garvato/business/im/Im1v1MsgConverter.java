package com.garvato.business.im;

import com.im.outlet.utils.SeqUtils;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.model.action.MsgExtActionType;
import com.garvato.common.utils.NumberParseUtils;

import net.renvatec.RecordEntry;
import net.renvatec.RecordListMessage;
import net.renvatec.ToggleInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts protocol message records into 1v1 message objects and session lists.
 */
public class Im1v1MsgConverter {


    /**
     * Builds one buddy bundle from the records. Messages already in sendMsgs are skipped, and own
     * sent messages are added to it. Null or empty input gives empty lists.
     */
    public static ImMsgSyncResult convertToIm1v1MsgInfo(long uid, long bid, ArrayList<RecordEntry> sourceMsgPieces2, ToggleInfo toggleInfo, int readType, List<Im1v1MsgInfo> sendMsgs) {
        List allMsgs = new ArrayList();
        List unreadMsgs = new ArrayList();
        ImMsgSyncResult msgs = new ImMsgSyncResult(allMsgs, bid, unreadMsgs);
        if (!FP.empty(sourceMsgPieces2)) {
            Iterator iterator = sourceMsgPieces2.iterator();

            while (iterator.hasNext()) {
                RecordEntry msg = (RecordEntry) iterator.next();
                Im1v1MsgInfo im1v1MsgInfo = new Im1v1MsgInfo();
                // enabled marks a message sent by this user, so the sender is uid; otherwise it is
                // the buddy.
                im1v1MsgInfo.sendUid = msg.enabled ? uid : bid;
                im1v1MsgInfo.clientGuid = msg.expiry;
                im1v1MsgInfo.globSeqid = msg.getIdValue();
                im1v1MsgInfo.globSeqIdEx = msg.getTimeValue();
                im1v1MsgInfo.isSend = msg.enabled;
                im1v1MsgInfo.msgText = msg.description;
                im1v1MsgInfo.mParam = msg.level;
                im1v1MsgInfo.readType = readType;
                // score is taken as seconds and stored as milliseconds, e.g. 1700 becomes 1700000.
                im1v1MsgInfo.timeStamp = msg.score * 1000L;
                im1v1MsgInfo.seqId = msg.rank;
                im1v1MsgInfo.msgType = msg.category;
                // Type 17 copies params 1 to 3 into the reverse fields.
                if (im1v1MsgInfo.msgType == 17 && !FP.empty(msg.params)) {
                    im1v1MsgInfo.reverse1 = msg.params.get(1);
                    im1v1MsgInfo.reverse2 = msg.params.get(2);
                    im1v1MsgInfo.reverse3 = msg.params.get(3);
                }
                MLog.info("convertToIm1v1MsgInfo", "info.sendUid %s msgText %s msgType %s,info.seqId %s,buddyId %s", im1v1MsgInfo.sendUid, im1v1MsgInfo.msgText, im1v1MsgInfo.msgType, im1v1MsgInfo.seqId, bid);
                if (!FP.empty(msg.params) && msg.params.containsKey(11)) {
                    im1v1MsgInfo.actionType = msg.params.get(11);
                    MLog.info("convertToIm1v1MsgInfo", "mExtMsg.containsKey %s,value %s", 11, im1v1MsgInfo.actionType);
                }
                if (!FP.empty(msg.params) && msg.params.containsKey(6)) {
                    im1v1MsgInfo.mParam = NumberParseUtils.parseIntSafe(msg.params.get(6));
                    MLog.info("convertToIm1v1MsgInfo", "mExtMsg.containsKey MSG_ACTION_IM_EXT_TYPE %s,value %s", 6, im1v1MsgInfo.mParam);
                }
                MLog.info("convertToIm1v1MsgInfo", "msg.mExtMsg %s", msg.params);
                // The JSON action in key 5008 overrides the actionType from key 11 when it parses;
                // a parse result of null keeps the earlier value.
                if (!FP.empty(msg.params) && msg.params.containsKey(5008)) {
                    String mExt = msg.params.get(5008);
                    MsgExtActionType msgExtActionType = JsonParser.parseJsonObject(mExt, MsgExtActionType.class);
                    if (msgExtActionType != null)
                        im1v1MsgInfo.actionType = msgExtActionType.actionType;
                    MLog.info("convertToIm1v1MsgInfo", "mExtMsg.containsKey %s,value %s", 5008, mExt);
                }
                // Exclusion uses Im1v1MsgInfo.equals, so duplicate detection depends on that
                // method.
                if (sendMsgs != null && sendMsgs.contains(im1v1MsgInfo)) {
                    MLog.info("convertToIm1v1MsgInfo", "exclude msgs msg sent by me");
                } else {
                    if (im1v1MsgInfo.isSend && sendMsgs != null)
                        sendMsgs.add(im1v1MsgInfo);
                    allMsgs.add(im1v1MsgInfo);
                    if (toggleInfo != null) {
                        // Messages past the toggle position keep the given read type, older ones are marked read
                        if (SeqUtils.compare(im1v1MsgInfo.globSeqid, im1v1MsgInfo.globSeqIdEx, toggleInfo.start, toggleInfo.end) > 0) {
                            im1v1MsgInfo.readType = readType;
                            unreadMsgs.add(im1v1MsgInfo);
                        } else if (ImVoiceFilter.isImVoiceMessage(im1v1MsgInfo.msgText)) {
                            im1v1MsgInfo.readType = 18;
                        } else {
                            im1v1MsgInfo.readType = 17;
                        }
                    } else {
                        im1v1MsgInfo.readType = readType;
                        unreadMsgs.add(im1v1MsgInfo);
                    }
                }
            }
        }
        return msgs;
    }

    /**
     * Builds read and unread session lists keyed by gid. It returns null for empty input, and
     * sendMsgs must not be null.
     */
    static ImSessionList buildConversationBatch(final long txUid, Map<Long, RecordListMessage> xxGetLastedMsgRes, Map<Long, ToggleInfo> gid2ToggleInfo, Map<Long, Integer> gid2ReadType, Map<Long, List<Im1v1MsgInfo>> sendMsgs) {
        ImSessionList result = null;
        if (!FP.empty(xxGetLastedMsgRes)) {
            List<ImMsgSyncResult> unread = new ArrayList(xxGetLastedMsgRes.size());
            List<ImMsgSyncResult> read = new ArrayList(xxGetLastedMsgRes.size());
            result = new ImSessionList(unread, read);
            Iterator gidIterator = xxGetLastedMsgRes.keySet().iterator();

            while(gidIterator.hasNext()) {
                long gid = (Long)gidIterator.next();
                RecordListMessage txMsgPiece = xxGetLastedMsgRes.get(gid);
                List<Im1v1MsgInfo> sendMsgList = sendMsgs.get(gid);
                ToggleInfo toggle = gid2ToggleInfo != null ? gid2ToggleInfo.get(gid) : null;
                ImMsgSyncResult sessionUnread = null;
                ImMsgSyncResult sessionRead = null;
                if (txMsgPiece != null && !FP.empty(txMsgPiece.items)) {
                    // The default read type is 16 unless gid2ReadType has an entry for the gid.
                    int readType = 16;
                    if (!FP.empty(gid2ReadType) && gid2ReadType.containsKey(gid)) {
                        readType = gid2ReadType.get(gid);
                    }

                    // Both calls share the same sendMsgList, and the first adds own messages to
                    // it, so the second call excludes them.
                    sessionUnread = convertToIm1v1MsgInfo(txUid, gid, txMsgPiece.items, toggle, readType, sendMsgList);
                    sessionRead = convertToIm1v1MsgInfo(txUid, gid, txMsgPiece.items, toggle, readType, sendMsgList);
                }

                // Null bundles are added when a gid has no items, keeping both lists the same
                // length as the map.
                unread.add(sessionUnread);
                read.add(sessionRead);
            }
        }
        return result;
    }
}
