/*
 * Keeps group chat messages and per-folder read counters in step between the local database, the
 * IM server and listeners of IImGroupMsgClient. An inner handler built on the main looper takes
 * server replies tagged with @MessageId numbers. It turns them into ImGroupMsgInfo or
 * ImGroupMsgReadInfo objects, saves them through dbCore and fires core events. The outer methods
 * build, send, upload, query and delete messages. They share four pieces of state: the folder set
 * from the group list, which gates unread and pop-info replies; the folder-to-group map filled by
 * enterImGroupFolder; the read-info cache; and a per-folder list of pending sends that send
 * results and timeouts clear.
 */
package com.garvato.business.im;

import android.annotation.SuppressLint;
import android.os.Looper;

import app.im.handler.ImBaseHandler;
import net.renvatec.IntMapMessage;
import net.renvatec.LoginAuth;
import net.renvatec.PairIntMessage;
import net.renvatec.QuadIntMessage;
import net.renvatec.SessionInfo;
import app.im.group.GroupMsgSender;
import app.sdk.ImCoreWrapper;
import com.im.outlet.imchat.ImChatSender;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.util.ByteArrayUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.method.WelcomeNewUserMethod;
import com.garvato.business.uploadMedia.media.UploadMediaUtils;
import com.garvato.business.uploadMedia.media.UrlGenerator;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.garvato.common.utils.ImNotifyUtils;

import io.reactivex.internal.functions.Functions;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class ImGroupMsgCoreImpl extends CoreClientBase implements ImGroupMsgService {
    /**
     * Static and shared by all instances; this class only ever sets it back to 0, on logout or
     * when the logged-in user id differs from cachedUserId.
     */
    public static long lastLoginUserId = 0;
    /**
     * Latest read counters per folder id. Pop-info replies, multi-device sync and saveReadInfo
     * fill it, and each sent or received message raises the count by one. It is read again when a
     * folder is exited.
     */
    Map<Long, ImGroupMsgReadInfo> readInfoByFolder = new ConcurrentHashMap<Long, ImGroupMsgReadInfo>();
    /**
     * Folder ids taken from the group list reply; unread-message and pop-info replies for folders
     * outside this set are dropped, and folders in it but absent from a read-count reply are still
     * queried.
     */
    Set<Long> folderIds = new HashSet<Long>();
    IImDbCore dbCore;
    /**
     * Folder id to group id for folders currently open; an entry exists only between
     * enterImGroupFolder and exitImGroupFolder, and it decides whether incoming messages are
     * stored as read (17) or unread (16).
     */
    private Map<Long, Long> folderToGroup = new HashMap<>();
    /**
     * User id seen at the last database-ready callback; it starts at 0, so the first callback with
     * any non-zero user id clears the caches.
     */
    private long cachedUserId;
    /**
     * Page size sent with every unread-by-timestamp request.
     */
    private int pageSize = 20;
    /**
     * Messages created locally, per folder, until a send result or timeout with the same seqId
     * removes them; the timeout path uses the removed entry to report the failure.
     */
    private Map<Long, List<ImGroupMsgInfo>> pendingSendMsgs = new HashMap<>();
    private ImBaseHandler handler = new ImBaseHandler(Looper.getMainLooper()) {
        // Auth codes keyed by buildKey; whether a key is present, not its value, decides the send
        // type that a later send result records.
        HashMap authCodes = new HashMap<String, Integer>();

        // Joins the three ids as decimal strings with no separator, e.g. gid 1, fid 23, seqId 4
        // give "1234".
        private String buildKey(long gid, long fid, long seqId) {
            return String.valueOf(gid) + String.valueOf(fid) + String.valueOf(seqId);
        }

        @MessageId(message = 41004)
        public void onSendGChatMsgRes(int groupId, int folderId, long immsgId, int sendTime, long timeStamp) {
            MLog.info("ImGroupMsgCoreImpl", "onSendGChatMsgRes groupId=%d,folderId=%d,immsg id seqId=%d,sendTime=%d,timeStamp=%d",
                    groupId,
                    folderId,
                    immsgId,
                    sendTime,
                    timeStamp);
            // Default reported to listeners when the database update throws before sendType is
            // taken from the message.
            int sendType = 32;
            try {
                ImGroupMsgReadInfo readInfo = readInfoByFolder.get(Long.valueOf(folderId));
                // Without a cached read info the counters are skipped, but the message is still
                // updated and the event still fires.
                if (readInfo == null) {
                    MLog.warn("ImGroupMsgCoreImpl", "onSendGChatMsgRes cache read info is empty, fid = " + folderId);
            } else {
                    // The user's own sent message counts toward the folder total and moves the
                    // folder's update time to the send time.
                    readInfo.mSumMsgNum += 1;
                    readInfo.mUpdateTime = sendTime;
                    MLog.info("ImGroupMsgCoreImpl", "onSendGChatMsgRes save folder  = " + folderId + " readinfo = " + readInfo);
            }
            // Built with the current user as sender and empty text and nick; it carries only the
            // ids, times and send type that updateGroupMsgOnSendRes receives.
            ImGroupMsgInfo msgInfo = buildGroupMsg(CoreManager.getAuthCore().getUserId(),
                        groupId, folderId, immsgId, sendTime, timeStamp, "", "", 0);

                // a message that got an auth response keeps send type 32
                String key = buildKey(groupId, folderId, immsgId);
                // Without a matching key the message is recorded with send type 33.
                if (!authCodes.containsKey(key)) {
            msgInfo.sendType = 33;
            } else {
            msgInfo.sendType = 32;
            }

                sendType = msgInfo.sendType;
                dbCore.updateGroupMsgOnSendRes(msgInfo).subscribe(Functions.emptyConsumer(), new UpdateGroupMsgOnSendErrorConsumer(ImGroupMsgCoreImpl.this));
        } catch (SQLException e) {
                MLog.error("ImGroupMsgCoreImpl", "updateGroupMsgOnSendRes error happen, e = " + e);
            }
            // Fires even after a database failure, then carrying the fallback 32.
            notifyCoreEvent(IImGroupMsgClient.class, "onSendMsgImRes", groupId, folderId, immsgId, timeStamp, sendType);
            // Drops the message from the pending list; a later timeout for the same seqId then
            // finds nothing and sends no failure event.
            removePendingMsg(folderId, immsgId);
        }

        @MessageId(message = 41005)
        public void onSendGChatMsgTimeout(int groupId, int folderId, long seqId) {
            MLog.info("ImGroupMsgCoreImpl", "onSendGChatMsgTimeout groupId=%d,folderId=%d,seqId=%d", groupId, folderId, seqId);
            try {
                // Marks the stored message failed (32) first, so the row is failed even if the
                // message was no longer pending.
                dbCore.updateGroupMsgSendState(groupId, folderId, seqId, 32);
            } catch (Exception e) {
                MLog.error("ImGroupMsgCoreImpl", "onSendGChatMsgTimeout folderId = " + folderId + ", seqid = " + seqId);
            }

            // Only a message still pending yields onSendMsgFailed, and the event carries that
            // message's own fields, not the handler arguments.
            ImGroupMsgInfo msg = removePendingMsg(folderId, seqId);
            if (msg != null) {
                notifyCoreEvent(IImGroupMsgClient.class, "onSendMsgFailed", msg.groupId, msg.folderId, msg.seqId, msg.timeStamp);
            }
        }


        @MessageId(message = 41003)
        public void onGChatMutalLoginSyncMsg(int groupId,
                                             int folderId,
                                             int sendTime,
                                             long seqId,
                                             LoginAuth clientMsg) {
            // A missing payload ends the handler before anything is saved or announced.
            if (clientMsg == null) {
                MLog.error("ImGroupMsgCoreImpl", "onGChatMutalLoginSyncMsg gid = " + groupId + " invalid clientMsg");
                return;
            }
            // The message is authored by the current user and gets a fresh local sequence id,
            // while the seqId argument is stored as its timestamp.
            ImGroupMsgInfo msgInfo =
                buildGroupMsg(CoreManager.getAuthCore().getUserId(), groupId, folderId, ImSeqHelper.nextLocalSeqId(), sendTime,
                    seqId,
                    clientMsg.title, clientMsg.content, clientMsg.count);
            // Own messages synced this way are stored as already read.
            msgInfo.readType = 17;
            // 259 marks a message that mentions members
            if (GvpProtocolUtils.isAtMembersMessage(clientMsg.title)) {
                msgInfo.reverse1 = String.valueOf(259);
        }
        MLog.info("ImGroupMsgCoreImpl", "onGChatMutalLoginSyncMsg groupId=%d,folderId=%d,sendTime=%d,timeStamp=%d,msg=%s,nick=%s",
                groupId, folderId,
                sendTime, seqId, clientMsg.title, clientMsg.content);

            // After saving, the folder's read state is updated by that same timestamp;
            // ReadStateConsumer handles the result and errors are ignored.
            saveSingleMsg(groupId, folderId, msgInfo);
            dbCore.updateGroupMsgReadStateByTs(groupId, folderId, seqId, false)
                    .subscribe(new ReadStateConsumer(ImGroupMsgCoreImpl.this, groupId, folderId), new GroupMsgIgnoreErrorConsumer(ImGroupMsgCoreImpl.this));
            notifyCoreEvent(IImGroupMsgClient.class, "onGChatMutalLoginSyncMsg", msgInfo);
            notifyLatestMsg(msgInfo);
        }

        @MessageId(message = 41006)
        public void onRecvGChatMsg(long senderUid,
                int groupId,
                int folderId,
                int seqId,
                int sendTime,
                final long timeStamp,
                String msg,
                            String nick,
                int mParam) {

            // Arguments map straight into the message; the int seqId and sendTime widen to long.
            ImGroupMsgInfo msgInfo =
                buildGroupMsg(senderUid, groupId, folderId, seqId, sendTime, timeStamp, msg, nick, mParam);

            MLog.debug("ImGroupMsgCoreImpl", "onRecvGChatMsg info = " + msgInfo);

            // 17: read inside the open folder, 16: unread
            if (isFolderEntered(groupId, folderId)) {
                msgInfo.readType = 17;
            } else {
                msgInfo.readType = 16;
            }

            // A mention sets the marker and tells listeners at once, before the message is saved.
            if (GvpProtocolUtils.isAtMembersMessage(msg)) {
                msgInfo.reverse1 = String.valueOf(259);
                notifyCoreEvent(IImGroupMsgClient.class, "onReceiveAtMsg", msg);
        }
        // Checked after the mention test, so a text matching both ends up with reverse1 "0".
        if (GvpProtocolUtils.isWelcomeNewMemberMessage(msg)) {
                msgInfo.reverse1 = "0";
        }

        // Wrapped in a list because batchSaveGroupMsg and the onRecvGChatMsg event both take
        // lists.
        List<ImGroupMsgInfo> data = new ArrayList<>();
        data.add(msgInfo);

            batchSaveGroupMsg(groupId, folderId, data);

            // Same counter update as a send result: total plus one, update time set to the send
            // time. Nothing is created when the folder has no cached entry.
            ImGroupMsgReadInfo readInfo = readInfoByFolder.get(Long.valueOf(folderId));
        if (readInfo != null) {
                readInfo.mSumMsgNum += 1;
                readInfo.mUpdateTime = sendTime;
                MLog.info("ImGroupMsgCoreImpl", "onRecvGChatMsg save folder  = " + folderId + " readinfo = " + readInfo);
            } else {
                MLog.warn("ImGroupMsgCoreImpl", "cache read info is empty, fid = " + folderId);
            }

            // A message the current user sent from elsewhere updates the folder's read state by
            // its timestamp; both consumers discard the outcome.
            if (senderUid == CoreManager.getAuthCore().getUserId()) {
                dbCore.updateGroupMsgReadStateByTs(groupId, folderId, timeStamp, false)
                        .subscribe(new NoOpIntegerConsumer(ImGroupMsgCoreImpl.this), new NoOpThrowableConsumer(ImGroupMsgCoreImpl.this));
            }
            notifyCoreEvent(IImGroupMsgClient.class, "onRecvGChatMsg", groupId, folderId, data);
            notifyLatestMsg(msgInfo);
            // Asks the database for the folder's unread count after the new message; this method
            // uses no result of the call.
            dbCore.queryCountOfGroupUnreadMsg(groupId, folderId, CoreManager.getAuthCore().getUserId());
        }


        @MessageId(message = 41014)
        public void onCheckTokenRes(int checkRes) {
            MLog.info("ImGroupMsgCoreImpl", "onCheckTokenRes checkRes=%d", checkRes);
            // A result of 1 reloads read info from the database; any other value asks the server
            // for read counts through getAllGroupMsgReadCnt.
            if (checkRes == 1) {
                dbCore.getReadInfoList()
                        .subscribe(new GroupMsgReadInfoConsumer(ImGroupMsgCoreImpl.this), new QueryGroupMsgReadErrorHandler(ImGroupMsgCoreImpl.this));
        } else {
                getAllGroupMsgReadCnt();
        }
    }

        @MessageId(message = 30006)
        public void onReportGroupMsgToken() {
            MLog.info("ImGroupMsgCoreImpl", "onReportGroupMsgToken");
            reportGroupMsgToken();
        }

        @MessageId(message = 43004)
        public void onGetGroupListRes(Map<Integer, IntMapMessage> groupListToRcvMode) {
            MLog.info("ImGroupMsgCoreImpl", "--------onGetGroupListRes---------, groupListToRcvMode = "
                    + MLog.getLogMapSize(groupListToRcvMode));
            // Each key of each group's inner map is added as a folder id. The set only grows here
            // and is cleared only on logout or user change.
            if (!FP.empty(groupListToRcvMode)) {
                boolean hasFolder = false;
                for (IntMapMessage rcvModes : groupListToRcvMode.values()) {
                    for (Map.Entry<Integer, Integer> entry : rcvModes.map.entrySet()) {
                        folderIds.add(entry.getKey().longValue());
                        hasFolder = true;
                    }
                }
                // The token check is sent only when at least one folder id was found, so an empty
                // map or one with only empty inner maps sends nothing.
                if (hasFolder) {
                    checkToken();
                }
            }
        }

        @MessageId(message = 41015)
        @SuppressLint("CheckResult")
        public void onGetAllGroupMsgReadCntRes(Map<Integer, PairIntMessage> topicCnt) {
            MLog.debug("ImGroupMsgCoreImpl", "onGetAllGroupMsgReadCntRes topicCnt = " + MLog.getLogMapSize(topicCnt));
            IImGroupCore imGroupCore = CoreManager.getCore(IImGroupCore.class);
            // Collects the folder ids present in this reply, to find known folders the reply left
            // out.
            Set<Long> between = new TreeSet<>();
            if (!FP.empty(topicCnt)) {
                for (Integer fId : topicCnt.keySet()) {
                    between.add(Long.valueOf(fId));

                    PairIntMessage msgCntList = topicCnt.get(fId);
                    int groupId = 0;
                    // When getGroupOwnerUid gives 0 or less, the folder id is used as the group
                    // id; otherwise that returned value is cast to int.
                    if (imGroupCore.getGroupOwnerUid(fId) <= 0) {
                        groupId = fId;
            } else {
                        groupId = (int) imGroupCore.getGroupOwnerUid(fId);
                    }

                    // low is logged and passed on as the folder's message total and high as its
                    // update time.
                    MLog.debug("ImGroupMsgCoreImpl", "onGetAllGroupMsgReadCntRes gid:%s fid=%d,mSumMsgNum=%d,mUpdateTime=%d",
                            groupId, fId, msgCntList.low, msgCntList.high);
                    // Requests unread messages for the folder with that total and time; the
                    // request is skipped unless both ids are positive.
                    getUnreadMsgByTimestamp(groupId, fId, msgCntList.low, msgCntList.high);


                    // high is scaled by a million for the timestamp query, e.g. high 7 gives
                    // 7,000,000, matching the microsecond timestamps used elsewhere.
                    dbCore.updateGroupMsgReadStateByTs(groupId, fId, msgCntList.high * 1000L * 1000, true)
                            .subscribe(new UpdateSeqConsumer(ImGroupMsgCoreImpl.this, groupId, fId), new ImSilentErrorConsumer(ImGroupMsgCoreImpl.this));
            }
        }


            // Known folders minus those in the reply; removing one value at a time gives the same
            // result as removing the whole between set.
            Set<Long> remain = new TreeSet<>();
            remain.addAll(folderIds);
            for (Long value : between) {
                Set<Long> tempTop = new TreeSet<>();
                tempTop.add(value);

                remain.removeAll(tempTop);
            }

            // Folders missing from the reply are queried with total 0 and time 0. Here a
            // getGroupOwnerUid result of 0 leaves groupId 0, so no request is sent, unlike the
            // fallback above.
            for (Long vSet : remain) {
                int groupId = (int) imGroupCore.getGroupOwnerUid(vSet);
                getUnreadMsgByTimestamp(groupId, vSet.longValue(), 0, 0);
            }
        }

        @MessageId(message = 41011)
        public void onGetGrpChatUnreadMsgCntByTimestampRes(int groupId, int folderId, int cnt, int pageSize,
                                                           int lastMsgTimestamp) {
            // Only logs; the count and page size are not stored.
            MLog.info("ImGroupMsgCoreImpl",
                    "onGetGrpChatUnreadMsgCntByTimestampRes gid=%d,fId=%d,unreadCnt=%d,lastMsgTimestamp=%d",
                    groupId, folderId, cnt, lastMsgTimestamp);
        }

        @MessageId(message = 41012)
        public void onGetGrpChatUnreadMsgByTimestampRes(int gId, int fId, int cnt,
                ArrayList<SessionInfo> msg) {
            // Replies for folders not in the group list are ignored.
            if (!folderIds.contains((long) fId)) {
                MLog.debug("ImGroupMsgCoreImpl", "onImGetGrpChatUnreadMsgByTimestampRes not contains fid: %s", fId);
                return;
            }

            // An empty page only logs; no event fires and nothing is saved.
            if (FP.empty(msg)) {
                MLog.warn(this, "onGetGrpChatUnreadMsgByTimestampRes unread msg is empty...");
        } else {
                List<ImGroupMsgInfo> data = new LinkedList<ImGroupMsgInfo>();
                List<ImGroupMsgInfo> readyToUnread = new LinkedList<ImGroupMsgInfo>();

                ImGroupMsgInfo readyForRead = null;

                // The starting read type is 17 in an open folder and 16 otherwise; messages from
                // the current user are always 17.
                boolean enterChat = isFolderEntered(gId, fId);
                long gid = gId;
                long fid = fId;
                int readType = 16;
                if (enterChat) {
                    readType = 17;
            }

                // Sorted by ImMsgInfoComparator, then walked from the last element back to the
                // first.
                Collections.sort(msg, new ImMsgInfoComparator(ImGroupMsgCoreImpl.this));

                // once a message counts as read, all later ones do too
                for (int i = msg.size() - 1; i >= 0; --i) {
                    // Trace: a closed folder and three sorted messages where index 1 is from the
                    // current user. Index 2 gets 16 and goes to readyToUnread, index 1 gets 17 and
                    // becomes readyForRead, and index 0 inherits 17.
                    SessionInfo sessionInfo = msg.get(i);
                    int readTypeLo;
                    if (sessionInfo.userId == CoreManager.getAuthCore().getUserId()) {
                        readTypeLo = 17;
            } else {
                        readTypeLo = readType;
                    }
                    // Session fields map version to seqId, serial to sendTime and expireAt to
                    // timestamp; detail supplies the text, nick and mParam.
                    ImGroupMsgInfo msgInfo =
                            buildGroupMsg(sessionInfo.userId, gid, fid, sessionInfo.version, sessionInfo.serial,
                                    sessionInfo.expireAt,
                                    sessionInfo.detail.title, sessionInfo.detail.content, sessionInfo.detail.count);
                    if (GvpProtocolUtils.isAtMembersMessage(msgInfo.msgText)) {
                        msgInfo.reverse1 = String.valueOf(259);
                }
                    // Carries the read type on to the next, lower index; this is how one own
                    // message makes all earlier-indexed ones read.
                    readType = readTypeLo;
                    msgInfo.readType = readTypeLo;
                    data.add(msgInfo);

                    // Unread messages are collected for the unread event; of the read ones only
                    // the first met, the highest index, is kept.
                    if (msgInfo.readType == 16) {
                        readyToUnread.add(msgInfo);
                } else {
                    if (readyForRead == null) {
                            readyForRead = msgInfo;
                    }
                }
        }


                MLog.info("ImGroupMsgCoreImpl",
                        "batchSaveGroupMsg onGetGrpChatUnreadMsgByTimestampRes dataList = " + data + ", size = "
                                + MLog.getLogCollectionSize(data));

                // Saved in walk order, highest index first.
                saveGroupMsgs(gid, fid, data);

                // Read state is updated only by readyForRead's timestamp; when no message came out
                // read, the database read state is left as it was.
                if (readyForRead != null) {
                    dbCore.updateGroupMsgReadStateByTs(gid, fid, readyForRead.timeStamp, true)
                            .subscribe(new GroupUpdateSuccessConsumer(ImGroupMsgCoreImpl.this, gId, fId), new ImSilentConsumer(ImGroupMsgCoreImpl.this));
                }

                // data's first element is the last element of the sorted reply.
                ImGroupMsgInfo latest = data.get(0);
                MLog.debug("ImGroupMsgCoreImpl", "latest info = " + latest);
                notifyLatestMsg(latest);

                // sortMsgs sorts data in place with GroupMsgTimeComparator before the event goes
                // out.
                notifyCoreEvent(IImGroupMsgClient.class, "onRecvGChatMsg", gId, fId, sortMsgs(data, true));
                // Uses ImGroupMsgInfo's natural order; notifyUnreadMsgs fires only when the list
                // is not empty.
                Collections.sort(readyToUnread);
                notifyUnreadMsgs(gid, fid, readyToUnread);
        }
    }

        @MessageId(message = 41016)
        public void onGChatMsgAuthRes(int authCode, int groupId, int folderId, int seqId) {
            MLog.info("ImGroupMsgCoreImpl", "onGChatMsgAuthRes authCode=%d,gid=%d,fid=%d,seqId=%d", authCode, groupId, folderId,
                    seqId);
            // Listeners hear the code before it is stored; the stored key later decides between 32
            // and 33 in onSendGChatMsgRes.
            notifyCoreEvent(IImGroupMsgClient.class, "onGChatMsgAuthRes", authCode, groupId, folderId, seqId);
            authCodes.put(buildKey(groupId, folderId, seqId), authCode);
        try {
                // Any auth reply marks the stored message failed (32), whatever the code.
                dbCore.updateGroupMsgSendState(groupId, folderId, seqId, 32);
            } catch (Exception e) {
                MLog.error("ImGroupMsgCoreImpl", "onGChatMsgAuthRes folderId = " + folderId + ", seqid = " + seqId);
            }
        }

        @MessageId(message = 41017)
        public void onGChatMsgBanRes(int groupId, int folderId, int banLeftTime) {
            MLog.info("ImGroupMsgCoreImpl", "onGChatMsgBanRes gid=%d,fid=%d,banTime=%d", groupId, folderId, banLeftTime);
        // Only forwarded to listeners; no state changes.
        notifyCoreEvent(IImGroupMsgClient.class, "onGChatMsgBanRes", groupId, folderId, banLeftTime);
        }

        @MessageId(message = 41013)
        public void onGrpChatMsgPopInfoRes(int gId, int fId, int sumMsgNum,
                                           int updateTime) {
            MLog.info("ImGroupMsgCoreImpl", "onGrpChatMsgPopInfoRes gid=%d,fId=%d,sumMsgNum=%d,updateTime=%d", gId, fId, sumMsgNum,
                    updateTime);
            // Unknown folders are dropped before the id check.
            if (!folderIds.contains((long) fId)) {
                MLog.debug("ImGroupMsgCoreImpl", "onGrpChatMsgPopInfoRes not contains fid: %s", fId);
                return;
            }

            // Both ids must be positive; the new entry replaces any cached read info for the
            // folder and is then saved.
            if (gId > 0 && fId > 0) {
                long userId = CoreManager.getAuthCore().getUserId();
                ImGroupMsgReadInfo readInfo = new ImGroupMsgReadInfo(userId,
                        sumMsgNum, updateTime, gId, fId);
                readInfoByFolder.put(Long.valueOf(fId), readInfo);

                MLog.info("ImGroupMsgCoreImpl", "onGrpChatMsgPopInfoRes save folder  = " + fId + " readinfo = " + readInfo);

                dbCore.saveGroupMsgReadInfo(readInfo)
                        .subscribe(Functions.emptyConsumer(), new SaveReadInfoErrorConsumer(ImGroupMsgCoreImpl.this));
        }
    }

        @MessageId(message = 41019)
        public void onMutalLoginSyncGChatReadInfo(int clientType,
                                                  ArrayList<QuadIntMessage> readInfos) {
            // An empty list only logs and returns.
            if (FP.empty(readInfos)) {
                MLog.error("ImGroupMsgCoreImpl", "onMutalLoginSyncGChatReadInfo clienttype = " + clientType + ", readinfos is NULL");
                return;
            }

            MLog.info("ImGroupMsgCoreImpl", "onMutalLoginSyncGChatReadInfo clienttype = " + clientType + ", readinfos size = " +
                    readInfos.size());

            List<ImGroupMsgReadInfo> syncGroupMsg = new ArrayList<>();

            for (QuadIntMessage msg : readInfos) {
                // Field layout matches uploadGChatMsgReadInfo: first is the group id, second the
                // folder id, third the total and fourth the update time. The current user id is
                // used whatever the client type.
                ImGroupMsgReadInfo temp =
                        new ImGroupMsgReadInfo(CoreManager.getAuthCore().getUserId(), msg.third, msg.fourth, msg.first,
                                msg.second);
                syncGroupMsg.add(temp);
                // Each entry overwrites the cache and fires onGroupMsgReaded for its folder, all
                // before the batch is saved.
                readInfoByFolder.put(Long.valueOf(temp.mfId), temp);

                notifyCoreEvent(IImGroupMsgClient.class, "onGroupMsgReaded", Long.valueOf(temp.mgId), Long.valueOf(temp.mfId));
        }

            dbCore.batchSaveGroupMsgReadInfo(syncGroupMsg)
                    .subscribe(Functions.emptyConsumer(), new BatchSaveGroupMsgReadErrorHandler(ImGroupMsgCoreImpl.this));
        }

        @MessageId(message = 43060)
        public void onJoinGroupOrFolderRes(int result, long uid, int gid, int fid, long joinTime, byte joinType) {
            // Only a successful (200) join by the current user posts the welcome message.
            if (result != 200) {
                return;
            }
            if (uid != CoreManager.getAuthCore().getUserId()) {
                return;
            }

            WelcomeNewUserMethod.MethodParams params = new WelcomeNewUserMethod.MethodParams();
            params.groupId = gid;
            params.userId = uid;

            // A zero fid means the group itself; unlike resolveFolderId, a negative fid is kept as
            // it is.
            long folerdId = 0;
            if (fid == 0) {
                folerdId = gid;
            } else {
                folerdId = fid;
            }
            String msg = GvpProtocolUtils.buildGvpString("welcomeNewMember", params);
            MLog.info("ImGroupMsgCoreImpl", "buildAddNewUserToGroupOrFolderMsg %s", msg);

            UserInfo self = CoreManager.getUserCore().getCurrentUserInfo();
            String nick;
            // The nick falls back to the auth user name when no profile or no nickname is known.
            if (self != null && !FP.empty(self.nickName)) {
            nick = self.nickName;
            } else {
            nick = CoreManager.getAuthCore().getUserName();
            }

            // Goes through the public send path, so the message is cached as pending, saved,
            // scheduled and announced as the latest message.
            sendGroupMsg(gid, folerdId, msg, nick);
        }
    };

    /**
     * dbCore is set before ImCoreWrapper.addHandler, because every handler method uses dbCore once
     * replies can arrive.
     */
    public ImGroupMsgCoreImpl() {
        CoreManager.registerAnnotatedClient(this);
        dbCore = DbManager.getDb(IImDbCore.class);
        DbManager.fetchImDbData();

        ImCoreWrapper.addHandler(handler);
    }

    /**
     * Hashes the IMEI string from TelephonyUtils; the same int serves as the token for checkToken,
     * reportGroupMsgToken and read-info uploads.
     */
    private static int getImeiHash() {
        String imei = TelephonyUtils.getImei();
        return imei.hashCode();
    }

    private void reportGroupMsgToken() {
        int tMsgToken = getImeiHash();
        MLog.info(this, "reportGroupMsgToken=%d", tMsgToken);
        ImChatSender.sendGrpRequest(tMsgToken);
    }

    /**
     * Passes gid as the folder id too, so it checks the group-level entry.
     */
    public static boolean isBeatRcvMode(long gid) {
        return getMsgRcvMode(gid, gid) == ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Beat.ordinal();
    }

    public static boolean isMsgRcvForbidden(long gid, long fId) {
        if (getMsgRcvMode(gid, fId) == ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden.ordinal()) {
            MLog.info("jdoe", "msgRcvIsForbidden,gid=%d,fId=%d", gid, fId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns an ordinal so callers compare against GroupMsgRcvMode ordinals; missing group info
     * gives Msg_Rcv_Invalid's ordinal.
     */
    private static int getMsgRcvMode(long gid, long fId) {
        IImGroupCore imGroupCore = CoreManager.getCore(IImGroupCore.class);
        ImGroupInfo imGroupInfo = imGroupCore.getGroupInfoOf(gid, fId);
        if (imGroupInfo == null) {
            return ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Invalid.ordinal();
        }
        return imGroupInfo.msgRcvMode.ordinal();
    }

    /**
     * True only when the folder is open and was opened under this same group id.
     */
    private boolean isFolderEntered(long groupId, long fId) {
        Long cacheGroup = folderToGroup.get(Long.valueOf(fId));
        if (cacheGroup == null) {
            return false;
        }

        if (cacheGroup.longValue() != groupId) {
            return false;
        }

        return true;
    }

    /**
     * Removes and returns the first pending message in the folder with the given seqId, or null
     * when none matches or the list is empty.
     */
    private ImGroupMsgInfo removePendingMsg(long folderId, long seqId) {
        ImGroupMsgInfo failMsg = null;
        List<ImGroupMsgInfo> pendingMsgs = pendingSendMsgs.get(folderId);
        if (!FP.empty(pendingMsgs)) {
            for (ImGroupMsgInfo msg : pendingMsgs) {
                if (msg.seqId == seqId) {
                    failMsg = msg;
                    break;
                }
            }
            if (failMsg != null) {
                pendingMsgs.remove(failMsg);
            }
        }
        return failMsg;
    }

    /**
     * Sends the IMEI hash as the token; the group-list handler calls it once folders are known.
     */
    public void checkToken() {
        int imToken = getImeiHash();
        MLog.info(this, "checkToken=%d", imToken);
        ImChatSender.sendImRequest(imToken);
    }

    /**
     * Sends an empty request; onCheckTokenRes calls it for any result other than 1.
     */
    public void getAllGroupMsgReadCnt() {
        MLog.info(this, "getAllGroupMsgReadCnt begin");
        ImChatSender.sendImEmptyRequest();
    }

    @Override
    public void exitImGroupFolder(long gid, long fid) {
        long folderId = resolveFolderId(gid, fid);

        MLog.info("ImGroupMsgCoreImpl", "exitImGroupFolder gid=%d,fid=%d", gid, folderId);
        // Closing a folder removes its open mark, so later messages for it are stored unread.
        folderToGroup.remove(Long.valueOf(folderId));
        ImGroupMsgReadInfo readInfo = readInfoByFolder.get(Long.valueOf(folderId));

        // With a cached read info the counters go to other devices, the server and the database;
        // without one, the read info is loaded from the database by folder id.
        if (readInfo != null) {
            syncReadInfoToDevices(readInfo);
            uploadReadInfo(readInfo);

            dbCore.saveGroupMsgReadInfo(readInfo)
                    .subscribe(Functions.emptyConsumer(), new GroupMsgReadErrorConsumer(this));
    } else {
            MLog.info(this,
                    "exitImGroupFolder readinfo is NULL, fid = " + folderId + ", gid = " + gid + ", cache readinfo = " + readInfoByFolder);

            dbCore.getReadInfo(gid, folderId)
                    .subscribe(new FolderReadInfoSyncConsumer(this, folderId), new GroupMsgQueryErrorConsumer(this));
        }
    }


    @Override
    public void enterImGroupFolder(long gid, long fid) {
        MLog.info("ImGroupMsgCoreImpl", "enterImGroupFolder gid=%d,fid=%d", gid, fid);

        // A fid of 0 or less maps to gid, e.g. gid 100 with fid 0 opens folder 100.
        long folderId = resolveFolderId(gid, fid);
        folderToGroup.put(Long.valueOf(folderId), gid);
        try {
            // Marks the folder's stored messages read; a SQLException is only logged, and the
            // folder stays marked open.
            dbCore.updateGroupMsgReadState(gid, folderId);
        } catch (SQLException e) {
            MLog.error("ImGroupMsgCoreImpl", "updateGroupMsgReadState error happen, e = " + e);
        }
    }

    private long resolveFolderId(long gid, long fid) {
        if (fid > 0) {
            return fid;
        } else {
            return gid;
        }
    }

    /**
     * Packs each read info into a QuadIntMessage and sends them all in one request with the IMEI
     * token; the long ids are cast to int.
     */
    public void uploadGChatMsgReadInfo(List<ImGroupMsgReadInfo> readInfos) {
        if (FP.empty(readInfos)) {
            MLog.error("ImGroupMsgCoreImpl", "upLoadGChatMsgReadInfo readinfos is INVALID");
            return;
        }

        int token = getImeiHash();

        List<QuadIntMessage> infoList = new ArrayList<>();
        for (ImGroupMsgReadInfo msg : readInfos) {
            QuadIntMessage temp = new QuadIntMessage();
            temp.third = msg.mSumMsgNum;
            temp.fourth = msg.mUpdateTime;
            temp.first = (int) msg.mgId;
            temp.second = (int) msg.mfId;

            infoList.add(temp);
        }

        MLog.info(this, "upLoadGChatMsgReadInfo token=%d,size=%d", token, infoList.size());
        ImChatSender.sendGrpReadInfoToUsers(token, infoList);
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onAuthLoginDbReady(String dbName) {
        MLog.info("ImGroupMsgCoreImpl", "onAuthLoginDbReady dbName=" + dbName);
        // If the logged-in user differs from the cached one, the static id, the folder set and the
        // read-info cache are reset; the new id is then cached.
        if (cachedUserId != CoreManager.getAuthCore().getUserId()) {
            lastLoginUserId = 0;
            folderIds.clear();
            readInfoByFolder.clear();
        }
        cachedUserId = CoreManager.getAuthCore().getUserId();
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onImLoginDbReady(String dbName) {
        MLog.info("ImGroupMsgCoreImpl", "onImLoginDbReady dbName=" + dbName);
        // Same reset rule as onAuthLoginDbReady, applied when the IM database is ready.
        if (cachedUserId != CoreManager.getAuthCore().getUserId()) {
            lastLoginUserId = 0;
            folderIds.clear();
            readInfoByFolder.clear();
        }
        cachedUserId = CoreManager.getAuthCore().getUserId();
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLogout() {
        // Clears the caches unconditionally but keeps cachedUserId, so a later ready callback for
        // the same user does not clear them again.
        lastLoginUserId = 0;
        folderIds.clear();
        readInfoByFolder.clear();
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onLastAccountDbReady(String dbName) {
        MLog.verbose("ImGroupMsgCoreImpl", "onLastAccountDbReady dbName = " + dbName);
        // Same reset rule again; a callback for the same user keeps the caches.
        if (cachedUserId != CoreManager.getAuthCore().getUserId()) {
            lastLoginUserId = 0;
            folderIds.clear();
            readInfoByFolder.clear();
        }
        cachedUserId = CoreManager.getAuthCore().getUserId();
    }

    @CoreClientListener(coreClientClass = IImDbClient.class)
    public void onQueryCountOfGroupUnreadMsg(boolean execute, long gid, long fid, long count) {
        // Passes the database result on unchanged.
        notifyCoreEvent(IImGroupMsgClient.class, "onQueryCountOfGroupUnreadMsg", execute, gid, fid, count);
    }

    @CoreClientListener(coreClientClass = IImDbClient.class)
    public void onQueryGroupMsgByReadStatus(long groupId, long folderId, List<ImGroupMsgInfo> msg, CoreError error) {
        MLog.info("ImGroupMsgCoreImpl",
                "onQueryGroupMsgByReadStatus gid = " + groupId + ", info = " + MLog.getLogCollectionSize(msg) + ", error = "
                        + error);
        // An empty or absent result fires nothing, as notifyUnreadMsgs requires a non-empty list.
        notifyUnreadMsgs(groupId, folderId, msg);
    }

    private void notifyUnreadMsgs(long groupId, long folderId, List<ImGroupMsgInfo> msg) {
        if (!FP.empty(msg)) {
            notifyCoreEvent(IImGroupMsgClient.class, "onQueryGroupUnreadMsg", groupId, folderId, msg);
    }
    }

    @CoreClientListener(coreClientClass = IImDbClient.class)
    public void onQueryNoGMsgReadInfoGids(boolean isSucc, ArrayList<Long> fids) {
        MLog.info("ImGroupMsgCoreImpl", "onQueryNoGMsgReadInfoGids isSucc = " + (isSucc ? "true" : "false"));
        // Folders with no read info are queried with total 0 and time 0; isSucc is only logged,
        // and a null list does nothing.
        if (fids != null) {
            IImGroupCore imGroupCore = CoreManager.getCore(IImGroupCore.class);
            for (Long fid : fids) {
                int groupId = (int) imGroupCore.getGroupOwnerUid(fid);
                MLog.info("ImGroupMsgCoreImpl", "onQueryNoGMsgReadInfoGids gid = " + groupId + ", fid = " + fid);
                getUnreadMsgByTimestamp(groupId, fid, 0, 0);
            }
        }
    }

    @Override
    public void queryGroupMsgUnreadCount(long gid, long fid) {
        MLog.debug("ImGroupMsgCoreImpl", "queryGroupMsgUnreadCount gid = " + gid + ", fid = " + fid);
        dbCore.queryCountOfGroupUnreadMsg(gid, fid, CoreManager.getAuthCore().getUserId());
    }

    /**
     * Creates the message with seqId 0, so createAndCacheMsg uses the current time.
     */
    private ImGroupMsgInfo createGroupMsg(long gId, long fId, String msg, String nickNamem) {
        return createAndCacheMsg(gId, fId, msg, nickNamem, 0);
    }

    @Override
    public void deleteGroupAllMsg(long gid, long fid) {
    try {
        dbCore.deleteGroupMsg(gid, fid)
                    .subscribe(new GroupMsgDeleteResultConsumer(this, gid, fid),
                            new DeleteGroupMsgErrorHandler(this, gid, fid));
    } catch (SQLException e) {
        MLog.error("ImGroupMsgCoreImpl", "deleteGroupAllMsg error, SQLException = " + e.getStackTrace());
    }
    }

    @Override
    public void queryFirstUnreadGroupMsg(long groupId, long fId) {
    dbCore.queryFirstUnreadGroupMsg(groupId, fId).subscribe(new QueryFirstUnreadGroupMsgConsumer(this, groupId, fId),
                new FirstUnreadGroupMsgErrorHandler(this, groupId, fId));
    }


    @Override
    public ImGroupMsgInfo sendGroupMsg(ImGroupMsgInfo msg) {
        // Sends an existing message again with resend true, so the text send is scheduled.
        return sendMsg(msg, true);
    }

    @Override
    public ImGroupMsgInfo sendGroupMsg(long groupId, long folderId, String text, String nickName) {
        // The latest-message event fires even when sendMsg marked the message failed.
        ImGroupMsgInfo msg = sendMsg(createGroupMsg(groupId, folderId, text, nickName), true);
        notifyLatestMsg(msg);
        return msg;
    }

    @Override
    public ImGroupMsgInfo sendGroupImageMsg(long groupId, long folderId, String imagePath, String nickName) {
        return sendGroupImageMsg(groupId, folderId, imagePath, nickName, 0);
    }

    /**
     * Same save as saveGroupMsgs, but GroupMsgSaveSuccessHandler is the success consumer and it
     * receives no ids.
     */
    private void batchSaveGroupMsg(long gid, long fid, List<ImGroupMsgInfo> msg) {
        try {
            MLog.verbose("ImGroupMsgCoreImpl", "batchSaveGroupMsg msg = " + msg + " fid = " + fid);
            dbCore.saveGroupMsgList(gid, fid, msg).subscribe(new GroupMsgSaveSuccessHandler(this), new SaveGroupMsgErrorConsumer(this));
        } catch (SQLException e) {
            MLog.error("ImGroupMsgCoreImpl", "batchSaveGroupMsg error happen, e = " + e);
        }
    }

    @Override
    @SuppressLint("CheckResult")
public void deleteGroupMsg(ImGroupMsgInfo msg) {
    try {
            dbCore.deleteGroupMsgByInfo(msg).subscribe(new GroupMsgDeleteConsumer(this), new GroupMsgDeleteErrorConsumer(this));
    } catch (SQLException e) {
            MLog.error("ImGroupMsgCoreImpl", "deleteGroupMsg error, SQLException = " + e.getStackTrace());
        }
    }

    public void getUnreadMsgByTimestamp(long groupId, long folderId, int sumMsgNum, int updateTime) {
        MLog.debug("ImGroupMsgCoreImpl",
                "getGrpChatUnreadMsgByTimestamp gid=%d,fid=%d,sumMsgNum=%d,updateTime=%d,pageSize=%d", groupId,
                folderId, sumMsgNum, updateTime, pageSize);
        // Ids are cast to int for the request, and ids of 0 or less send nothing.
        if (groupId > 0 && folderId > 0) {
            ImChatSender.sendImFiveParamRequest((int) groupId,
                    (int) folderId, pageSize, sumMsgNum, updateTime);
    }
    }

    /**
     * Errors thrown while building the save are caught and logged; errors from the subscription go
     * to GroupMsgSaveErrorConsumer.
     */
    private void saveGroupMsgs(long gId, long fId, List<ImGroupMsgInfo> msg) {
        try {
            MLog.verbose("ImGroupMsgCoreImpl", "batchSaveGroupMsg msg = " + msg + " fid = " + fId);
            dbCore.saveGroupMsgList(gId, fId, msg).subscribe(new SaveGroupMsgSuccessConsumer(this, gId, fId), new GroupMsgSaveErrorConsumer(this));
        } catch (SQLException e) {
            MLog.error("ImGroupMsgCoreImpl", "batchSaveGroupMsg error happen, e = " + e);
    }
    }

    /**
     * Returns the one-element list that was passed to the save.
     */
    private List<ImGroupMsgInfo> saveSingleMsg(long groupId, long folderId, ImGroupMsgInfo imGroupMsgInfo) {
        List<ImGroupMsgInfo> wrapper = new ArrayList<>();
        wrapper.add(imGroupMsgInfo);

        saveGroupMsgs(groupId, folderId, wrapper);
        return wrapper;
    }

    /**
     * Sets the message's state, saves it in every case and returns it; only a null argument
     * returns null without saving.
     */
    ImGroupMsgInfo sendMsg(ImGroupMsgInfo msgInfo, boolean resend) {
        if (msgInfo == null) {
            MLog.error("ImGroupMsgCoreImpl", "sendMsg invalid param : info is NULL");
            return null;
        }

        long groupId = msgInfo.groupId;
        long folderId = msgInfo.folderId;

        IImGroupCore groupCore = CoreManager.getCore(IImGroupCore.class);
        ImGroupInfo imGroupInfo = groupCore.getGroupInfoOf(groupId, folderId);

        // 34: sending, 32: failed
        msgInfo.sendType = 34;

        // No group info gives reason 3 and a ban gives reason 0; both set sendType 32 and skip the
        // network send.
        if (imGroupInfo == null) {
            msgInfo.sendingFailReason = 3;
            msgInfo.sendType = 32;
        } else {
            if (imGroupInfo.isBanMe) {
                msgInfo.sendingFailReason = 0;
                msgInfo.sendType = 32;
            } else {
                int bubbleType = 0;
                String params = String.valueOf(msgInfo.mParam);
                MLog.info("ImGroupMsgCoreImpl", "sendGrpChatMsg gid=%d,fid=%d,seqId=%d,msgText=%s,nickname=%s,bubbleType=%d,params=%s",
                        groupId, folderId,
                        msgInfo.seqId,
                        msgInfo.msgText,
                        msgInfo.nickName,
                        bubbleType,
                        params);

                // A sendable message is stored as read, with bubble type 0.
                msgInfo.readType = 17;
                msgInfo.sendType = 34;
                msgInfo.bubbleType = bubbleType;
                // resend false leaves the network step to the caller, as the image path does by
                // uploading. true schedules SendMsgTask 100 ms later, while the save below runs
                // within this call.
                if (resend) {
                ScheduledTask.getInstance().scheduledDelayed(new SendMsgTask(msgInfo), 100L);
                }
            }
        }

        saveSingleMsg(groupId, folderId, msgInfo);
        return msgInfo;
    }

    /**
     * Null is skipped; otherwise this fires onReceiveLatestMsg and pushes a notice through
     * ImNotifyUtils.
     */
    private void notifyLatestMsg(ImGroupMsgInfo info) {
        if (info != null) {
            notifyCoreEvent(IImGroupMsgClient.class, "onReceiveLatestMsg", info);
            ImNotifyUtils.pushGroupMessageNotice(info);
    }
    }

    @Override
public void saveReadInfo(Long fid, ImGroupMsgReadInfo info) {
    readInfoByFolder.put(fid, info);
    }

    @Override
    public void updateWelcomeClickTimes(long gid, long fid, String msgId, String clickTimes) {
        dbCore.updateWelcomeClickTimes(gid, fid, msgId, clickTimes)
                .subscribe(new WelcomeClickTimesSuccessHandler(this), new UpdateWelcomeErrorConsumer(this));
    }

    /**
     * Sends one read info as a one-element list through sendImListToUsers with 1 as the first
     * argument; the ids are cast to int.
     */
    void syncReadInfoToDevices(ImGroupMsgReadInfo info) {
        MLog.info("ImGroupMsgCoreImpl", "syncMutipleDevicesGroupReadInfo readinfo = " + info);

        QuadIntMessage temp = new QuadIntMessage();
        temp.second = (int) info.mfId;
        temp.first = (int) info.mgId;
        temp.third = info.mSumMsgNum;
        temp.fourth = info.mUpdateTime;

        List<QuadIntMessage> readInfos = new ArrayList<QuadIntMessage>();
        readInfos.add(temp);

    ImChatSender.sendImListToUsers(1, readInfos);
    }

    /**
     * A null info only logs; otherwise the info is wrapped in a list for uploadGChatMsgReadInfo.
     */
    final void uploadReadInfo(ImGroupMsgReadInfo info) {
        MLog.info("ImGroupMsgCoreImpl", "sync msg readed state with ino = " + info);
        if (info == null) {
            MLog.error("ImGroupMsgCoreImpl", "upLoadGChatMsgReadInfo readinfo is NULL");
            return;
        }
    List<ImGroupMsgReadInfo> list = new ArrayList<>();
    list.add(info);
        uploadGChatMsgReadInfo(list);
    }

    @Override
    public void queryGroupMsgList(long gid, long fid, long timeStamp, long seqId, long pageSize) {
        MLog.debug("ImGroupMsgCoreImpl", "queryGrpChatMsgList gid=%d,fid=%d ,index=%d,seqId=%d,pageSize=%d", gid, fid, timeStamp,
                seqId, pageSize);
        // Reads a page from the database; GroupMsgListConsumer gets the page size along with the
        // ids.
        dbCore.queryGroupMsgPage(gid, fid, timeStamp, seqId, pageSize)
                .subscribe(new GroupMsgListConsumer(this, gid, fid, pageSize), new GroupMsgHistoryErrorConsumer(this));
    }

    @Override
    public void queryHistoryImageGroupMsg(long gid, long fid, long start, long end, long totalCount) {
    // Subscribes with success, error and completion handlers, each given the ids.
    dbCore.queryHistoryGroupMsg(gid, fid, start, end, totalCount)
                .subscribe(new GroupImageMsgListConsumer(this, gid, fid), new HistoryImageGroupErrorConsumer(this, gid, fid),
                        new HistoryImageGroupPostAction(this, gid, fid));
    }

    /**
     * Starts an image upload; GroupImageUploadCallback and ImageUploadProgressListener both
     * receive the message and the path.
     */
    private void uploadImage(ImGroupMsgInfo info, String path) {
        UploadMediaUtils.uploadFile(path,
                UrlGenerator.MediaType.IMAGE,
                new GroupImageUploadCallback(this, info, path),
                new ImageUploadProgressListener(this, info, path));
    }

    @Override
    @Deprecated
    public ImGroupMsgInfo resendGroupMsg(ImGroupMsgInfo info) {
        // Rejects null, non-positive ids or seqId, and empty text before sending again with resend
        // true.
        if ((info == null) || info.groupId <= 0 || info.folderId <= 0 || info.seqId <= 0 || FP.empty(info.msgText)) {
            MLog.warn("ImGroupMsgCoreImpl", "sendImageMsg info is INVALID, info = " + info);
            return null;
        }

        return sendMsg(info, true);
    }

    @Override
    public ImGroupMsgInfo sendGroupAtMsg(long groupId, long folderId, String msgText, byte[] contentHex,
                                         String nickName, Collection<Long> atUserIds) {
        // The text goes through sendMsg, which schedules its own send. When that leaves sendType
        // 34, contentHex is also sent through GroupMsgSender under a new local seqId, with the
        // at-user ids.
        ImGroupMsgInfo info = sendMsg(createGroupMsg(groupId, folderId, msgText, nickName), true);
        notifyLatestMsg(info);
        if (info != null && info.sendType == 34) {
            MLog.debug("ImGroupMsgCoreImpl", "send push hex:%s", ByteArrayUtil.bytesToHexString2(contentHex));
            GroupMsgSender.sendGroupMsg((int) groupId, (int) folderId, ImSeqHelper.nextLocalSeqId(),
                    contentHex, nickName, info.bubbleType, atUserIds);
    }
        return info;
    }

    @Override
    public ImGroupMsgInfo resendGroupImageMsg(ImGroupMsgInfo info, String imagePath) {
        if ((info == null) || info.groupId <= 0 || info.folderId <= 0 || info.seqId <= 0 || FP.empty(info.msgText)) {
            MLog.warn("ImGroupMsgCoreImpl", "sendImageMsg info is INVALID, info = " + info);
        return null;
    }

        if (FP.empty(imagePath)) {
            MLog.error("ImGroupMsgCoreImpl", "sendGroupImageMsg path is NULL");
            return null;
        }
        // The text is replaced with an image message for the new path and the times reset, e.g.
        // 2,500 ms gives timestamp 2,500,000 and sendTime 2.
        info.msgText = ImageFilter.createImageMessage(imagePath, 0);

        long timeStamp = System.currentTimeMillis();
        info.timeStamp = timeStamp * 1000;
        info.sendTime = timeStamp / 1000;
        info.sendType = 34;

        // Nothing is saved or scheduled here; only the upload starts.
        uploadImage(info, imagePath);
        return info;
    }


    /**
     * A positive seqId is taken as a microsecond timestamp, so 5,000,000 gives sendTime 5.
     * Otherwise the clock is used, so 1,234,000 ms gives sendTime 1234 and timestamp
     * 1,234,000,000.
     */
    private ImGroupMsgInfo createAndCacheMsg(long gId, long fId, String msg, String nickNamem, long seqId) {
        long localSeqId = ImSeqHelper.nextLocalSeqId();
        long sendTime = 0;
        long timestamp = 0;

        // timestamps are in microseconds, send times in seconds
        if (seqId > 0) {
            timestamp = seqId;
            sendTime = timestamp / 1000 / 1000;
        } else {
            timestamp = System.currentTimeMillis();
            sendTime = timestamp / 1000;
            timestamp = timestamp * 1000;
        }

        ImGroupMsgInfo info =
                buildGroupMsg(CoreManager.getAuthCore().getUserId(), gId, fId, localSeqId, sendTime, timestamp, msg,
                        nickNamem, 0);
        // The message joins its folder's pending list; the list is created when FP.empty finds it
        // missing or empty.
        if (FP.empty(pendingSendMsgs.get(Long.valueOf(info.folderId)))) {
            List<ImGroupMsgInfo> tempList = new ArrayList<>();
            tempList.add(info);
            pendingSendMsgs.put(info.folderId, tempList);
        } else {
            pendingSendMsgs.get(info.folderId).add(info);
        }
        return info;
    }
/**
 * Every message in this class is built here; mParam is set after the constructor, which takes no
 * such argument.
 */
private ImGroupMsgInfo buildGroupMsg(long uid, long groupId, long fid, long seqId, long sendTime,
        long timeStamp, String msg, String nick, int mParam) {
        ImGroupMsgInfo result = new ImGroupMsgInfo(uid, groupId, fid, seqId, sendTime, timeStamp, msg, nick);
        result.mParam = mParam;
        return result;
    }

    @Override
    public ImGroupMsgInfo sendGroupImageMsg(long gId, long fid, String imagePath, String nickName, long timeStamp) {
        // Both ids must be positive and the path non-empty; otherwise the method returns null and
        // nothing is cached.
        if (gId <= 0 || fid <= 0) {
            MLog.warn("ImGroupMsgCoreImpl", "saveImage gid or fid is INVALID");
            return null;
        }

        if (FP.empty(imagePath)) {
            MLog.warn("ImGroupMsgCoreImpl", "saveImage msg is INVALID");
            return null;
        }

        // The image path is stored as path, wrapped as an image message and uploaded.
        String content = ImageFilter.createImageMessage(imagePath, 0);
        // A timeStamp of 0 or less means now; a positive value is reused as the microsecond
        // timestamp.
        ImGroupMsgInfo imageInfo = createAndCacheMsg(gId, fid, content, nickName, timeStamp);
        imageInfo.path = imagePath;
        // With resend false the message is saved as sending without a text send; the upload
        // started next drives the rest.
        sendMsg(imageInfo, false);
        MLog.info("ImGroupMsgCoreImpl", "start send group image msg,immsg id:" + imageInfo.getSeqId());
        uploadImage(imageInfo, imagePath);

        notifyLatestMsg(imageInfo);
        return imageInfo;
    }

    /**
     * Runnable scheduled by sendMsg; it holds the message it was given and sends or fails it when
     * run.
     */
    class SendMsgTask implements Runnable {
        private ImGroupMsgInfo msgInfo;

        SendMsgTask(ImGroupMsgInfo msg) {
            msgInfo = msg;
    }

        @Override
        public void run() {
            if (msgInfo != null) {
                // Without an IM login the message is marked 32 and saved directly through
                // DbManager rather than dbCore. onSendMsgFailed is then dispatched through
                // ICoreDispatcher.
                if (CoreManager.getImCore().isLoggedIn()) {
                    MLog.info("ImGroupMsgCoreImpl", "sendGroupMsg to server,immsg id:" + msgInfo.getSeqId());
                    ImChatSender.sendGrpChatMsg((int) msgInfo.groupId,
                            (int) msgInfo.folderId,
                            msgInfo.seqId,
                            msgInfo.msgText,
                            msgInfo.nickName, msgInfo.bubbleType,
                            String.valueOf(msgInfo.mParam));
                } else {
                    MLog.error("ImGroupMsgCoreImpl", "GroupMsgTransport sendmsg not login");
                    msgInfo.sendType = 32;

            try {
                DbManager.getDb(IImDbCore.class).saveGroupMsg(msgInfo.groupId, msgInfo.folderId, msgInfo);
            } catch (SQLException e) {
                        MLog.error("ImGroupMsgCoreImpl", "GroupMsgTransport saveGroupMsg invalid");
            }
                    CoreManager.getCore(ICoreDispatcher.class).dispatch(IImGroupMsgClient.class, "onSendMsgFailed", msgInfo.groupId, msgInfo.folderId, msgInfo.seqId, msgInfo.timeStamp);
                }
            }
        }
    }

    /**
     * Returns the same list instance, sorted in place; an empty list is returned as it is.
     */
    private List<ImGroupMsgInfo> sortMsgs(List<ImGroupMsgInfo> arrayList, boolean forPageEnd) {
        if (!FP.empty(arrayList)) {
            Collections.sort(arrayList, new GroupMsgTimeComparator(this));
    }
        return arrayList;
    }
}
