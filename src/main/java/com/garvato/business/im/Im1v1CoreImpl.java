/*
 * Runs one-to-one chat messaging: it sends text, image and voice messages, receives pushed and
 * pulled messages from the IM service, stores them through IImDbCore and announces changes on
 * RxBus and to IIm1v1MsgClient listeners. Service callbacks arrive in imHandler, whose methods are
 * bound to service message ids and which is built on the main looper; pulled batches go through
 * handleIm1v1Msg, which raises currentSeq, saves each buddy's messages and read state, then posts
 * the contact list. Outgoing messages are built in sendMessage, saved, remembered in
 * pendingSendMsgs and sent by a delayed SendMsgTask, whose acknowledgement or timeout updates the
 * stored row. Per-account caches are reset when the logged-in uid changes or on IM logout, and
 * voice recording and playback share the recordingInfo and playingVoice fields.
 */
package com.garvato.business.im;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.collection.ArrayMap;

import app.im.handler.ImBaseHandler;
import net.renvatec.LongIdList;
import net.renvatec.RecordListMessage;
import net.renvatec.ToggleInfo;
import app.sdk.ImCoreWrapper;

import com.im.outlet.imchat.ImMessageSender;
import com.im.outlet.user.ImUserSender;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.richtext.media.ImCacheSetting;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter.ImVoiceInfo;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.util.BasicFileUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.HttpsUrlHelpers;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.im.event.ContactListEventArgs;
import com.garvato.business.im.event.MessageBatchEventArgs;
import com.garvato.business.im.event.MessageDataEventArgs;
import com.garvato.business.im.event.SingleMessageEventArgs;
import com.garvato.business.im.event.VoiceMessageEventArgs;
import com.garvato.business.im.sdkwrapper.ImProtocol;
import com.garvato.business.uploadMedia.media.UploadMediaUtils;
import com.garvato.business.uploadMedia.media.UrlGenerator;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.garvato.common.media.MediaCore;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Maybe;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * 管理私聊消息
 */
public class Im1v1CoreImpl extends CoreClientBase implements Im1v1Core {

    /**
     * Database facade set in the constructor; each read and write here is an Rx call subscribed on
     * the spot, and its failures go to the error consumer given at that subscribe, some of which
     * drop them.
     */
    IImDbCore imDbApi;
    //只缓存每个用户的sequence
    Map<Long, BuddySeqPair> buddySeqPairs = new ArrayMap<>();
    /**
     * Highest (maxSeq1, maxSeq2) pair seen for this account and the start point for server pulls;
     * it is null until onNewMsgNotify or handleIm1v1Msg creates it, account changes and IM logout
     * set it back to null, and pullLoginMsgs and onUnreadUserIdsQueried do nothing while it is
     * null.
     */
    MaxSeqInfo currentSeq;
    /**
     * Uid whose caches are loaded; the DB ready listeners compare it with the auth core's uid to
     * decide whether to wipe the caches, and it starts at 0, so the first real login counts as a
     * change.
     */
    private long loginUid;
    /**
     * Voice message being recorded, set by startRecordVoice and read by stopRecordVoice and
     * onRecordStopped to stamp the stop time and send flag.
     */
    private ImVoiceMsg recordingInfo;
    /**
     * Voice being played; playVoice replaces it, and completion, error, stopVoicePlay or a state
     * 16 change clear it.
     */
    private PlayingVoice playingVoice;
    /**
     * Newest local seqId per buddy, filled by onLastestMsg and sent to the account's other
     * sessions by syncMutipleDevicesMsgState.
     */
    private Map<Long, Long> localSeqIds = new HashMap<>();
    /**
     * Messages sent per buddy since the last reset, appended by sendMessage and handed with
     * msgStates to the converter in handleIm1v1Msg.
     */
    private Map<Long, List<Im1v1MsgInfo>> pendingSendMsgs = new HashMap<>();
    /**
     * Last state reported through onMsgStateChanged per buddy; isChatInForeground reads it.
     */
    private Map<Long, Integer> msgStates = new HashMap<>();
    /**
     * Receipts waiting for their message: handleIm1v1Msg copies a receipt's tag into the matching
     * message's reverse3 and drops the receipt once matched, so unmatched ones stay for later
     * batches.
     */
    ArrayList<MessageKey> pendingReceipts=new ArrayList<>();
    /**
     * 私聊好友Id
     */
    private HashMap<Long,HashSet<Long>> friendUidSets=new HashMap<>();
    /**
     * IM service callbacks; each method below is bound to a service message id by its MessageId
     * annotation, and the handler is built with the main looper.
     */
    private ImBaseHandler imHandler = new ImBaseHandler(Looper.getMainLooper()) {

        /**收到服务器广播的max seq*/
        @ImBaseHandler.MessageId(message = 41029)
        @SuppressLint("CheckResult")
        public void onImAnalyzerMsgAlert(byte mResType, long mFromId, long mExpand, long seqIdMain,
                                         int startPos, String reversed, long seqIDMainReserved, long timeStamp) {
            // Server alert for one message: currentSeq is first raised with the broadcast
            // (seqIDMainReserved, timeStamp) pair and stored, then the message is looked up
            // locally by sender, seqIdMain and text. A local hit is posted as a one-buddy contact
            // update and passed to onImAlertMsg listeners; a miss builds a placeholder from
            // buildLostMsgInfo that is posted on RxBus only.
            MLog.info("Im1v1CoreImpl", "queryFriendMsgBySeqID id=16842960 mFromId =" + mFromId + " mResType=" + mResType + " mAlertWords=" + reversed + "seqId ==" + seqIDMainReserved + "seqIdEx ==" + timeStamp);
            // updateMaxSeq logs and returns when currentSeq is still null, so an alert before any
            // pull leaves the sequence as it is.
            updateMaxSeq(currentSeq, seqIDMainReserved, timeStamp);
            imDbApi.save1v1MsgMaxSeq(currentSeq).subscribe(Functions.emptyConsumer(), new Save1v1MaxSeqErrorHandler(Im1v1CoreImpl.this));
            imDbApi.query1v1MsgBySeqId(mFromId, seqIdMain, reversed).subscribe(new Consumer<Im1v1MsgInfo>() {
                @Override
                public void accept(Im1v1MsgInfo entity) throws Exception {
                    List<ImMsgSyncResult> buddyList = new ArrayList<>(1);
                    //查询数据
                    if (entity != null) {
                        List<Im1v1MsgInfo> buddyMsgs = new ArrayList<>(1);
                        buddyMsgs.add(entity);
                        // The same one-element list is passed as both list arguments, keyed by the
                        // sender uid.
                        ImMsgSyncResult bundle = new ImMsgSyncResult(buddyMsgs, mFromId, buddyMsgs);
                        buddyList.add(bundle);
                        RxBus.getDefault().post(new ContactListEventArgs(buddyList, true));
                        notifyClients(IIm1v1MsgClient.class, "onImAlertMsg", buddyList, false);
                    } else {
                        MLog.error("Im1v1CoreImpl", "queryFriendMsgBySeqID query no rows");
                        List<Im1v1MsgInfo> buddyMsgs = new ArrayList<>(1);
                        Im1v1MsgInfo lost = ImMsgFactory.buildLostMsgInfo();
                        // The placeholder carries the server's seq, the alert text and the sender,
                        // and takes local time because no stored row supplies a timestamp.
                        lost.seqId = seqIdMain;
                        lost.msgText = reversed;
                        lost.peerUid = mFromId;
                        lost.timeStamp = DateUtils.getLocalCurrentTimeInMillis();
                        buddyMsgs.add(lost);
                        ImMsgSyncResult bundle = new ImMsgSyncResult(buddyMsgs, mFromId, buddyMsgs);
                        buddyList.add(bundle);
                        RxBus.getDefault().post(new ContactListEventArgs(buddyList, true));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.error("Im1v1CoreImpl", "queryFriendMsgBySeqID id=16842960 err = ", throwable);
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    MLog.info("Im1v1CoreImpl", "queryFriendMsgBySeqID query %s,%s,%s completed!", mFromId, reversed, seqIdMain);
                }
            });
        }

        /**
         * 好友列表返回后，请求自己的YY号并拉取离线消息
         */
        @ImBaseHandler.MessageId(message = 42006)
        public void onImGetBuddyListRes(ArrayList<Long> blackUidList, ArrayList<Long> friendUidList,
                                        Map<Integer, LongIdList> groupList, Map<Integer, String> groupNameList) {
            // After the buddy list arrives it asks for the account's own IM id, whose result is
            // only logged, starts the offline pull, then tells ImUserSender the list is ready.
            MLog.info("Im1v1CoreImpl", "onImGetBuddyListRes blockUid = %d, blankUid = %d, buddyList = %d, folderList = %d"
                    , FP.size(blackUidList), FP.size(friendUidList), FP.size(groupList), FP.size(groupNameList));
            MLog.info("Im1v1CoreImpl", "Im1v1CoreImpl onImGetBuddyListRes sucess and requestMyYYId");
            requestMyYYId().subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long uid) throws Exception {
                    MLog.info("Im1v1CoreImpl", "Im1v1CoreImpl requestMyYYId onReceiveMyYYId uid:" + uid);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.error("Im1v1CoreImpl", "Im1v1CoreImpl requestMyYYId err:", throwable, new Object[0]);
                }
            });

            // pullOfflineMsgs returns early when the IM core is not logged in, and otherwise
            // defers its RefreshTask behind the stored max-seq query.
            pullOfflineMsgs();

            ImUserSender.onBuddyListReady();
        }

        @ImBaseHandler.MessageId(message = 42031)
        public void onMutualLoginSyncReadInfo(long uid, long seqId) {
            // Another session read this buddy's chat: every local message with that uid is marked
            // read, and the seqId is only logged.
            imDbApi.updateAllMsgRead(uid).subscribe(Functions.emptyConsumer(), new AllMsgReadErrorConsumer(Im1v1CoreImpl.this));
            MLog.info("Im1v1CoreImpl", "onMutualLoginSyncReadInfo friednUid = " + uid + ", seqId = " + seqId);
        }

        @ImBaseHandler.MessageId(message = 41020)
        public void onNewMsgAndReadInfoNotify(final long buddyId, final long msgSeqId, final long mainSeqId, final long subSeqId) {
            // Handled by NewMsgReadInfoTask, queued through runAfterDbReady behind the stored
            // max-seq query.
            runAfterDbReady(new NewMsgReadInfoTask(Im1v1CoreImpl.this, buddyId, msgSeqId, mainSeqId, subSeqId));
        }

        @ImBaseHandler.MessageId(message = 41008)
        public void onNewMsgNotify(long seqHigh, long seqLow) {
            MLog.info("Im1v1CoreImpl", "onNewMsgNotify seqId = " + seqHigh + ", seqIdex = " + seqLow);
            // With no usable sequence (null, or both parts 0) a fresh currentSeq starts 20 below
            // the notified high part, floored at 0, and a login-style pull is sent: seqHigh 105
            // gives 85, seqHigh 12 gives 0, and the low part is copied as is. Otherwise pullImMsg
            // continues from the stored pair.
            if (currentSeq == null || (currentSeq.maxSeq1 == 0 && currentSeq.maxSeq2 == 0)) {
                MLog.info("Im1v1CoreImpl", "onNewMsgNotify current is NULL or mCurrentSeq = " + currentSeq);
                //从server pull消息
                currentSeq = new MaxSeqInfo(1);
                currentSeq.maxSeq1 = (seqHigh >= 20) ? (int) (seqHigh - 20) : 0;
                currentSeq.maxSeq2 = seqLow;
                MLog.info("Im1v1CoreImpl", "onNewMsgNotify currentseq null to pull seq = " + currentSeq.maxSeq1 + ", seqex = " + currentSeq.maxSeq2 + ", userid = " + CoreManager.getAuthCore().getUserId());
                pullMsgsFromServer(CoreManager.getAuthCore().getUserId(), currentSeq.maxSeq1, currentSeq.maxSeq2, null);

            } else {
                MLog.info("Im1v1CoreImpl", "onNewMsgNotify mCurrentSeq.maxSeq1 = " + currentSeq.maxSeq1 + ", mCurrentSeq.maxSeq2 = " + currentSeq.maxSeq2 + ", userid = " + CoreManager.getAuthCore().getUserId());
                ImMessageSender.pullImMsg(currentSeq.maxSeq1, currentSeq.maxSeq2);
            }
        }

        @ImBaseHandler.MessageId(message = 41009)
        public void onPullImChatMsgRes(long seqHigh, long seqLow, Map<Long, RecordListMessage> chatMap) {
            // Reply to an ordinary pull: handled with no read map and isOn true, and any exception
            // is caught and logged so it does not leave the handler.
            MLog.info("Im1v1CoreImpl", "onPullImChatMsgRes seqSrv ==" + seqHigh + "seqSrvEx == " + seqLow);
            try {
                handleIm1v1Msg(chatMap, null, true);
            } catch (Exception e) {
                MLog.error("Im1v1CoreImpl", "onPullImChatMsgRes err:", e, new Object[0]);
            }
        }

        @ImBaseHandler.MessageId(message = 41023)
        public void onPullLoginImMessage(long seqHigh, long seqLow, Map<Long, RecordListMessage> chatMap, Map<Long, ToggleInfo> readMaxSeq) {
            // Reply to a login pull: like onPullImChatMsgRes but with per-buddy read ranges, so
            // handleIm1v1Msg can drop already read messages and reset read state; listeners get
            // isOn false.
            MLog.info("Im1v1CoreImpl", "[zy] onPullLoginImMessage seqSrv ==" + seqHigh + "seqSrvEx == " + seqLow + ",readSrv=" + (readMaxSeq == null ? "null" : readMaxSeq.toString()));
            try {
                handleIm1v1Msg(chatMap, readMaxSeq, false);
            } catch (Exception e) {
                MLog.error("Im1v1CoreImpl", "onPullLoginImMessage err:", e, new Object[0]);
            }
        }

        @ImBaseHandler.MessageId(message = 41007)
        @SuppressLint("CheckResult")
        public void onSendChatMsgRes(long receiver, long localSeqId, byte resType, int dataLen, final String reservedWord, long globSeqid, long globSeqIdEx) {
            // Server acknowledgement of a send: the posted MessageDataEventArgs carries receiver
            // as id, local seqId as time, result type as kind, data length as count, reserved word
            // as name and the global seq pair as size and offset; the row keyed by receiver and
            // local seqId then gets the global pair.
            MLog.info("Im1v1CoreImpl", "onSendChatMsgRes receiverUid = " + receiver + ",immsg id seqId = " + localSeqId + ", globSeqId = " + globSeqid);
            MessageDataEventArgs.MessageDataBuilder builder = new MessageDataEventArgs.MessageDataBuilder();
            builder.setId(receiver);
            builder.setTime(localSeqId);
            builder.setKind(resType);
            builder.setCount(dataLen);
            builder.setName(reservedWord);
            builder.setSize(globSeqid);
            builder.setOffset(globSeqIdEx);
            RxBus.getDefault().post(builder.build());

            imDbApi.updateSentMsg(receiver, localSeqId, globSeqid, globSeqIdEx).subscribe(Functions.emptyConsumer(), new SentMsgErrorConsumer(Im1v1CoreImpl.this, receiver, localSeqId, globSeqid, globSeqIdEx));
        }

        @ImBaseHandler.MessageId(message = 41018)
        @SuppressLint("CheckResult")
        public void onSendImChatTimeout(long uid, long seqId, long remainheader) {
            // No reply in time: the row gets sendType 32, the same value SendMsgTask stores when
            // it cannot send, and a failure event with count 1 and zero global seqs is posted.
            MLog.info("Im1v1CoreImpl", "onSendImChatTimeout peerUid = " + uid + ", localSeqId = " + seqId);
            //删除db中的消息
            imDbApi.updateSendState(uid, seqId, 32).subscribe(Functions.emptyConsumer(), new SentStateErrorConsumer(Im1v1CoreImpl.this));
            //更新ui
            MessageDataEventArgs.MessageDataBuilder builder = new MessageDataEventArgs.MessageDataBuilder();
            builder.setId(uid);
            builder.setTime(seqId);
            builder.setKind((byte) 0);
            builder.setCount(1);
            builder.setName("发送消息失败");
            builder.setSize(0L);
            builder.setOffset(0L);
            RxBus.getDefault().post(builder.build());
        }
    };
    final Map<Long, BlockingQueue<Im1v1MsgInfo>> sendQueues = new ArrayMap<>();
    final Map<Long, List<Im1v1MsgInfo>> msgListsByBuddy = new ArrayMap<>();
    /**
     * Voice recordings not yet discarded; stopRecordVoice and internalUploadAndSendVoice remove
     * entries that end up unsent.
     */
    List<ImVoiceMsg> voiceRecords = new ArrayList<>();
    /**
     * Sender id SendMsgTask falls back to when no current user info is cached.
     */
    static long lastUserId;
    long lastPullTime = 0L;

    /**
     * imDbApi is assigned before the RxBus listener is registered and before the IM DB fetch
     * starts, so callbacks triggered by those steps find it set; imHandler is added to the IM
     * wrapper first so service callbacks reach it.
     */
    public Im1v1CoreImpl() {
        CoreManager.registerAnnotatedClient(this);
        ImCoreWrapper.addHandler(imHandler);
        ImProtocol.ProcessorHolder.getInstance().initialize();
        imDbApi = DbManager.getDb (IImDbCore.class);
        registerRxBusListeners ();
        DbManager.fetchImDbData ();
    }

    /**
     * Maps a voice URL to its cache file: the MD5 of the whole URL inside the voice cache
     * directory, ending .aac when the URL contains .aac anywhere and .aud otherwise. An empty URL
     * gives an empty string and a missing cache directory gives null; playVoice checks the result
     * with FP.empty.
     */
    public static final String getVoiceCachePath(String voiceUrl) {
        if (FP.empty(voiceUrl)) {
            return "";
        }

        File cacheDir = ImCacheSetting.instance().getVoiceCacheDirFile();
        if (cacheDir == null)
            return null;

        if (voiceUrl.contains(".aac")) {
            return cacheDir.getAbsolutePath() + File.separator + MD5Utils.getMD5String(voiceUrl) + ".aac";
        }
        return cacheDir.getAbsolutePath() + File.separator + MD5Utils.getMD5String(voiceUrl) + ".aud";
    }

    /**
     * Starts playback through the media core with an AudioPlaybackListener; it does not check the
     * file and returns true in every case.
     */
    final boolean playLocalFile(String filePath) {
        //语音播放
        CoreManager.getMediaCore ().playVoice (filePath, new AudioPlaybackListener(this));
        return true;
    }

    private void registerRxBusListeners() {
        // Unread-count requests arriving on RxBus are handled by PropCoreImpl, and their errors go
        // to QueryErrorLogConsumer.
        RxBus.getDefault ().register (RequestUnreadMsgCountEventArgs.class).subscribe (new PropCoreImpl(this), new QueryErrorLogConsumer(this));
    }

    /**
     * First step of the login pull: it needs currentSeq, then loads the stored contact uids and
     * hands them to UnreadSenderListHandler.
     */
    final void pullLoginMsgs() {
        if (currentSeq != null) {
            MLog.info("Im1v1CoreImpl", "loginPullImMsg begin to pull msgs");
            imDbApi.getContactUids().subscribe(new UnreadSenderListHandler(this), new UnreadSenderErrorHandler(this));
        } else {
            MLog.warn("Im1v1CoreImpl", "loginPullImMsg seq is NULL");
        }
    }

    private void pullOfflineMsgs() {
        if (!CoreManager.getImCore().isLoggedIn()) {
            MLog.error("Im1v1CoreImpl", "try to pull offline msgs but not login");
            return;
        }
        MLog.verbose("Im1v1CoreImpl", "begin to queryOfflineMsgs");
        runAfterDbReady(new RefreshTask(this));

    }

    /**
     * Per-buddy preference key, e.g. uid 42 gives bug_fix_readed_state_count42;
     * queryUnread1v1Count uses it as a one-time flag.
     */
    private String readedStateKey(long id) {
        return "bug_fix_readed_state_count" + String.valueOf(id);
    }

    /**
     * Keeps buddies in their order and drops each whose uid, carried by getTimestamp, is in the
     * friend core's blacklist; an empty input yields an immutable empty list.
     */
    private List<ImMsgSyncResult> filterBlackList(List<ImMsgSyncResult> buddyList) {
        if (FP.size(buddyList) <= 0) {
            return Collections.emptyList();
        }

        List<ImMsgSyncResult> filterList = new ArrayList<>(buddyList.size());
        if (!FP.empty(buddyList)) {
            for (ImMsgSyncResult buddy : buddyList) {
                //过滤黑名单
                if (CoreManager.getCore(IImFriendCore.class).getBlacklistUids().contains(buddy.getTimestamp())) {
                    MLog.info("Im1v1CoreImpl", "filterBlackList user is in black list uid = " + buddy.getTimestamp());
                    continue;
                }
                filterList.add(buddy);
            }
        }
        return filterList;
    }

    /**
     * Finds the highest global seq pair over all messages and per buddy, both by updateMaxSeq's
     * ordering, and a buddy without messages still gets a pair of (0, 0). Example: buddy A with
     * (7,1),(7,4) and buddy B with (6,9) give an overall (7,4), A (7,4) and B (6,9). buddyList
     * must be non-null, as its size is read before the empty check.
     */
    final MaxSeqResult computeMaxSeq(List<ImMsgSyncResult> buddyList) {
        MaxSeqInfo seqInfo = new MaxSeqInfo(1, 0, 0);
        List<BuddySeqPair> seqPairs = new ArrayList<>(buddyList.size());
        if (!FP.empty(buddyList)) {
            for (ImMsgSyncResult usrMsg : buddyList) {
                List<Im1v1MsgInfo> msgs = usrMsg.getMsgList();
                MaxSeqInfo item = new MaxSeqInfo(1, 0, 0);
                if (!FP.empty(msgs)) {
                    for (Im1v1MsgInfo msgInfo : msgs) {
                        MLog.info("Im1v1CoreImpl", "getMessageMaxSeq seqpair = [ " + msgInfo.globSeqid + " , " + msgInfo.globSeqIdEx + " ], buddyId = " + usrMsg.getTimestamp()
                                + ",readType =" + msgInfo.readType);
                        //计算整体及每个好友的最大seq
                        updateMaxSeq(seqInfo, msgInfo.globSeqid, msgInfo.globSeqIdEx);
                        updateMaxSeq(item, msgInfo.globSeqid, msgInfo.globSeqIdEx);
                    }
                }
                MLog.info("Im1v1CoreImpl", "getMessageMaxSeq each user seqpair = " + item + ", buddyId = " + usrMsg.getTimestamp());
                seqPairs.add(new BuddySeqPair(usrMsg.getTimestamp(), item.maxSeq1, item.maxSeq2));
            }
        }
        return new MaxSeqResult(seqInfo, seqPairs);
    }

    /**
     * File key built by UrlGenerator from byte length and path; renameRecordedFile names the
     * recorded voice file with it.
     */
    private String buildMediaUrlName(long length, String localPath) {
        return UrlGenerator.buildFileKey(length, localPath);
    }

    /**
     * Reads the buddy and message before clearing playingVoice, then posts PlayVoiceStop with
     * them; with nothing playing it does nothing.
     */
    public void completePlayVoice() {
        MLog.info("Im1v1CoreImpl", "completePlayVoice");
        if (playingVoice != null) {
            MLog.info("Im1v1CoreImpl", "completePlayVoice current voice");
            long startSeqId = playingVoice.startSeq;
            Im1v1MsgInfo playingMsg = playingVoice.playingMsg;
            playingVoice = null;

            //更新状态
            postVoiceEvent(VoiceMessageEventArgs.EventType.PlayVoiceStop, startSeqId, playingMsg);
        }
    }

    /**
     * Returns the live set for uid, creating and storing an empty one on first request, so
     * repeated calls share it and callers add ids to it directly.
     */
    @Override
    public HashSet<Long> getFriendIds(long uid) {
        if(!friendUidSets.containsKey(uid)) {
            friendUidSets.put(uid,new HashSet<Long>());
        }
        return friendUidSets.get(uid);
    }

    /**
     * Expects playingVoice to be set: it reads the buddy and message, clears the field, posts
     * PlayVoiceError and stops the media player.
     */
    public void playVoiceError() {
        long startSeqId = playingVoice.startSeq;
        Im1v1MsgInfo playingMsg = playingVoice.playingMsg;
        playingVoice = null;
        postVoiceEvent(VoiceMessageEventArgs.EventType.PlayVoiceError, startSeqId, playingMsg);
        CoreManager.getMediaCore().stopPlayVoice();
    }

    public Maybe<Long> requestMyYYId() {
        MLog.info("Im1v1CoreImpl", "Im1v1CoreImpl.requestMyYYId call");
        return ImProtocol.ProcessorHolder.getInstance().getMyImId();
    }

    @SuppressLint("CheckResult")
    public void queryUnread1v1Count(final long uid) {
        if (uid <= 0) {
            MLog.error("Im1v1CoreImpl", "queryCountOf1v1UnreadMsgs buddy = " + uid);
            return;
        }
        boolean readStated = CommonPref.instance().getBoolean(readedStateKey(uid), false);
        if (readStated) {
            imDbApi.countMsgsSince(uid, CoreManager.getAuthCore().getUserId()).subscribe(new UnreadCountConsumer(this, uid));
        } else {
            CommonPref.instance().putBoolean(readedStateKey(uid), true);
        }
    }

    /**
     * Tells the account's other sessions that the chat with uid was read up to the newest local
     * seqId recorded by onLastestMsg; skipped for uid 0 or less or when no seqId is known.
     */
    public void syncMutipleDevicesMsgState(long uid) {
        if (uid <= 0) {
            MLog.warn("Im1v1CoreImpl", "syncMutipleDevicesMsgState uid is INVALID");
            return;
        }
        //同步当前自己uid下的其它im状态
        Long localSeqId = localSeqIds.get(uid);
        if (localSeqId == null) {
            MLog.warn("Im1v1CoreImpl", "syncMutipleDevicesMsgState localSeqId is null");
            return;
        }
        MLog.warn("Im1v1CoreImpl", "syncMutipleDevicesMsgState uid %s,localSeqId is %s", uid, localSeqId);
        ImMessageSender.mutualLoginSyncReadInfo(uid, localSeqId);
    }

    /**
     * Uploads the cached seq pair of uid; syncServerMsgState skips it when no pair is cached.
     */
    public void syncReadState(long uid) {
        BuddySeqPair seq = buddySeqPairs.get(uid);
        syncServerMsgState(uid, seq);
    }

    @Override
    public Maybe<Boolean> observeChanges() {
        return imDbApi.isTableReady ();
    }

    @Override
    @SuppressLint("CheckResult")
    public void clearConversation(long uid) {
        imDbApi.deleteAll1v1Msgs(uid).subscribe(new Im1v1ClearConsumer(this, uid), new Im1v1DeleteAllErrorConsumer(this));
    }

    @Override
    public void onMsgStateChanged(long uid, int state) {
        // The state is stored before acting. State 17, which isChatInForeground treats as
        // foreground, marks every message from uid read; state 16 first uploads the cached read
        // seq and the newest local seqId, and only then drops the buddy's cached seqs and pending
        // sends and clears playingVoice, since both syncs read the caches being removed.
        msgStates.put(uid, state);
        if (state == 17) {
            markAllMsgRead(uid);
        } else if (state == 16) {
            syncReadState(uid);
            syncMutipleDevicesMsgState(uid);
            //删除缓存
            buddySeqPairs.remove(uid);
            localSeqIds.remove(uid);
            pendingSendMsgs.remove(uid);
            playingVoice = null;
        }
    }

    @com.garvato.common.core.CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onAuthLoginDbReady(String accountId) {
        // Caches are wiped, together with ImSeqHelper's local counter, only when the auth uid
        // differs from loginUid, so a repeat event for the same account keeps pending sends and
        // seqs; loginUid is updated in both cases.
        if (loginUid != CoreManager.getAuthCore().getUserId()) {
            ImSeqHelper.resetLocalSeqId();//重置自增id
            //重置缓存
            currentSeq = null;
            buddySeqPairs.clear();
            localSeqIds.clear();
            pendingSendMsgs.clear();
        }
        loginUid = CoreManager.getAuthCore().getUserId();
    }

    @com.garvato.common.core.CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onImLoginDbReady(String user) {
        // Same rule as onAuthLoginDbReady, for the IM login DB.
        if (loginUid != CoreManager.getAuthCore().getUserId()) {
            ImSeqHelper.resetLocalSeqId();//重置自增id
            //重置缓存
            currentSeq = null;
            buddySeqPairs.clear();
            localSeqIds.clear();
            pendingSendMsgs.clear();
        }
        loginUid = CoreManager.getAuthCore().getUserId();
    }

    @com.garvato.common.core.CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLogout() {
        // Unlike the DB ready listeners it wipes unconditionally and leaves loginUid as is.
        ImSeqHelper.resetLocalSeqId();//重置自增id
        //重置缓存
        currentSeq = null;
        buddySeqPairs.clear();
        localSeqIds.clear();
        pendingSendMsgs.clear();
    }

    @com.garvato.common.core.CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onLastAccountDbReady(String accountId) {
        MLog.verbose("Im1v1CoreImpl", "onLastAccountDbReady dbName = " + accountId);
        // Same rule as onAuthLoginDbReady, for the last account's DB.
        if (loginUid != CoreManager.getAuthCore().getUserId()) {
            ImSeqHelper.resetLocalSeqId();//重置自增id
            //重置缓存
            currentSeq = null;
            buddySeqPairs.clear();
            localSeqIds.clear();
            pendingSendMsgs.clear();
        }
        loginUid = CoreManager.getAuthCore().getUserId();

    }

    @com.garvato.common.core.CoreClientListener(coreClientClass = IImDbClient.class)
    public void onLastestMsg(long uid, Im1v1MsgInfo last) {
        // Keeps the newest local seqId per buddy for syncMutipleDevicesMsgState; a null message
        // leaves the previous value.
        if (last == null) {
            return;
        }
        localSeqIds.put(uid, last.seqId);
    }

    @com.garvato.common.core.CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        // Auth login and logout both empty seqCache, so getSavedSeq returns 0 for every key
        // afterwards.
        seqCache.clear();
    }

    @com.garvato.common.core.CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        seqCache.clear();
    }

    @Override
    public void markAllMsgRead(long uid) {
        imDbApi.updateAllMsgRead(uid).subscribe(Functions.emptyConsumer(), new UpdateAllReadErrorHandler(this));
    }

    @Override
    public Im1v1MsgInfo startRecordVoice(long uid) {
        MLog.verbose("Im1v1CoreImpl", "on audio startRecord data");

        Im1v1MsgInfo msgInfo = sendMessage(uid, ImVoiceFilter.createVoiceMsg(new ImVoiceInfo(0, "", "", "")),
                258, 0, false, false, null);

        File cacheDir = ImCacheSetting.instance().getVoiceCacheDirFile();
        if (cacheDir == null)
            return null;


        String filename = buildVoiceFileName(msgInfo);
        String path = cacheDir.getAbsolutePath() + File.separator + filename + ".aud";
        msgInfo.msgText = ImVoiceFilter.createVoiceMsg(new ImVoiceInfo(0, path, "", ""));
        ImVoiceMsg info = new ImVoiceMsg();
        info.msgInfo = msgInfo;
        info.buddyId = uid;
        info.filePath = path;
        info.fileKey = filename;
        info.fileUrl = cacheDir.getAbsolutePath();
        voiceRecords.add(info);
        recordingInfo = info;
        // sendTime is the elapsed-realtime start of recording; stopRecordVoice and
        // internalUploadAndSendVoice measure the length against it.
        recordingInfo.sendTime = SystemClock.elapsedRealtime();
        CoreManager.getMediaCore().startRecord(path, new VoiceRecordListener(this, info, uid));
        MLog.verbose("Im1v1CoreImpl", "start record file = " + path);

        return info.msgInfo;
    }

    @Override
    public void clearFriendSets() {
        if(friendUidSets!=null){
            friendUidSets.clear();
        }
    }

    @Override
    public boolean isChatInForeground(long uid) {
        // A uid with no recorded state counts as 16, so its chat reads as not in the foreground.
        int state = msgStates.containsKey(uid) ? msgStates.get(uid) : 16;
        return state == 17;
    }

    /**
     * Moves the recorded file into the voice cache directory under a name built from its byte
     * length and path plus .aud, then points filePath and fileKey at the new file; the length is
     * read before the move because it is part of the new name.
     */
    final void renameRecordedFile(ImVoiceMsg voiceRecordInfo) {
        File srcFile = new File(voiceRecordInfo.filePath);
        MLog.info("Im1v1CoreImpl", "renameUploadVoiceFile file length = " + srcFile.length());
        File dstFile = new File(ImCacheSetting.instance().getVoiceCacheDirFile().getAbsolutePath()
                + File.separator + buildMediaUrlName(srcFile.length(), voiceRecordInfo.filePath) + ".aud");
        srcFile.renameTo(dstFile);
        srcFile.deleteOnExit();

        voiceRecordInfo.filePath = dstFile.getAbsolutePath();
        voiceRecordInfo.fileKey = dstFile.getName();
    }

    /**
     * Marks the voice message with sendType 32, saves it and posts SendVoiceError; Rx errors from
     * the save are dropped by the empty consumer.
     */
    final void internalUpdateVoiceSendError(long buddyId, Im1v1MsgInfo info) {
        info.sendType = 32;
        try {
            imDbApi.save1v1Msg(buddyId, info).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (SQLException e) {
            MLog.error("Im1v1CoreImpl", "internalUpdateVoiceSendError save msg to db failed");
        }

        postVoiceEvent(VoiceMessageEventArgs.EventType.SendVoiceError, buddyId, info);
    }

    /**
     * Wraps one message in a single-element batch event for the buddy's chat.
     */
    void postMsgEvent(long uid, Im1v1MsgInfo msgInfo) {
        List<Im1v1MsgInfo> chatMsg = Collections.singletonList(msgInfo);
        RxBus.getDefault().post(new MessageBatchEventArgs(uid, chatMsg));
    }

    @Override
    public void deleteMsg(long uid, Im1v1MsgInfo msgInfo) {
        if (msgInfo == null) {
            MLog.error("Im1v1CoreImpl", "deleteMsg uid is INVALID, info = " + msgInfo);
            return;
        }
        imDbApi.updateMsgStatus(uid, msgInfo).subscribe(new Im1v1DeleteAllConsumer(this, uid),
                new Im1v1DeleteMsgErrorConsumer(this));
    }

    @Override
    public Im1v1MsgInfo sendImageByPath(long buddyId, String path) {
        return createImageMsg(buddyId, path, false);
    }

    @Override
    public Im1v1MsgInfo sendTextMsg(long buddyId, String content) {
        return sendMsg(buddyId, content, 256, true);
    }

    @Override
    public Im1v1MsgInfo sendTextMsgWithAction(long uid, String msg, String richText) {
        return sendMessage(uid, msg, 256, 0, true, true, richText);
    }

    @Override
    public void sendImageMsg(long uid, Im1v1MsgInfo info) {
        if (info == null || info.seqId <= 0 || FP.empty(info.msgText)) {
            MLog.warn("Im1v1CoreImpl", "sendImageMsg info is INVALID, info = " + info);
            return;
        }
        MLog.info("Im1v1CoreImpl", "send1v1ImageMsg to server ,immsg id:" + info.getSeqId());
        info.isSendToServer = true;
        info.peerUid = uid;
        info.sendType = 34;
        ScheduledTask task = ScheduledTask.getInstance();
        task.scheduledDelayed(new SendMsgTask(info), 100);
    }

    /**
     * Decides whether a finished recording is kept. Without shouldSend, when the media core
     * reports a length of 0 or less, or when under 1200 ms passed between start and stop, the
     * record leaves voiceRecords and deleteRecordingInfo saves its message with sendType 32 and
     * status 49, returning false. Otherwise the whole seconds are written into the voice body and
     * true is returned.
     */
    public boolean stopRecordVoice(long buddyId, boolean shouldSend) {
        if (recordingInfo == null) {
            MLog.error("Im1v1CoreImpl", "stopRecord last recording info is NULL, buddyId = " + buddyId + ", shouldSend = " + shouldSend);
            return false;
        }
        MLog.info("Im1v1CoreImpl", "stop record buddyId = " + buddyId + ", shouldSend = " + shouldSend);
        recordingInfo.isPlayed = shouldSend;
        recordingInfo.receiveTime = SystemClock.elapsedRealtime();

        if (!shouldSend) {
            voiceRecords.remove(recordingInfo);
            deleteRecordingInfo(recordingInfo);
            return false;
        } else {
            long totalTime = CoreManager.getCore(MediaCore.class).getRecordedFileTime(recordingInfo.filePath);

            if (totalTime <= 0) {
                MLog.error("Im1v1CoreImpl", "on audio record error, record file time zero or negative , voice msg = " + recordingInfo);
                notifyRecordError(recordingInfo);
                voiceRecords.remove(recordingInfo);
                deleteRecordingInfo(recordingInfo);
                return false;
            }

            if ((recordingInfo.receiveTime - recordingInfo.sendTime) < 1200) {
                MLog.info("Im1v1CoreImpl", "stopRecord record too short");
                postVoiceEvent(VoiceMessageEventArgs.EventType.RecordTooShort, recordingInfo.buddyId, recordingInfo.msgInfo);
                deleteRecordingInfo(recordingInfo);
                voiceRecords.remove(recordingInfo);
                return false;
            }
            MLog.verbose("Im1v1CoreImpl", "stop record time enough or should send");
            // Integer division floors the length: 1,200 to 1,999 ms give 1 second and 3,700 ms
            // gives 3.
            int lengthInS = (int) (((recordingInfo.receiveTime - recordingInfo.sendTime) / 1000));
            ImVoiceInfo imVoiceInfo = ImVoiceFilter.parseImVoiceRawMsg(recordingInfo.msgInfo.msgText);
            imVoiceInfo.timeInS = lengthInS;
            recordingInfo.msgInfo.msgText = ImVoiceFilter.createVoiceMsg(imVoiceInfo);
            return true;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void query1v1MsgPage(long uid, long startSeqId, long endSeqId, long lastMsgId) {
        imDbApi.query1v1MsgPage(uid, startSeqId, endSeqId, lastMsgId).subscribe(new MsgQuerySuccessConsumer(this, uid, lastMsgId), new Query1v1ErrorHandler(this, uid, lastMsgId));
    }

    @Override
    public void playVoiceMsg(long buddyId, Im1v1MsgInfo msgInfo) {
        if (msgInfo == null || FP.empty(msgInfo.msgText)) {
            return;
        }
        if (ImVoiceFilter.isImVoiceMessage(msgInfo.msgText)) {
            playVoice(buddyId, msgInfo);
        }
    }

    void notifyRecordError(ImVoiceMsg info) {
        postVoiceEvent(VoiceMessageEventArgs.EventType.RecordError, info.buddyId, info.msgInfo);
    }

    /**
     * A length of 0 or less from the media core discards the recording as stopRecordVoice does.
     * Otherwise the body is rebuilt with the whole seconds and the local file path before the
     * upload, and RecordedVoiceUploadCallback gets the record and that length.
     */
    void internalUploadAndSendVoice(ImVoiceMsg voiceRecordInfo) {
        long totalTime = CoreManager.getCore(MediaCore.class).getRecordedFileTime(voiceRecordInfo.filePath);

        if (totalTime <= 0) {
            MLog.error("Im1v1CoreImpl", "on audio record error, record file time zero or negative , voice msg = " + voiceRecordInfo);
            notifyRecordError(voiceRecordInfo);
            voiceRecords.remove(voiceRecordInfo);
            deleteRecordingInfo(voiceRecordInfo);
            return;
        }
        int lengthInS = (int) (((voiceRecordInfo.receiveTime - voiceRecordInfo.sendTime) / 1000));
        MLog.info("Im1v1CoreImpl", "internalUploadAndSendVoice begin, info =" + voiceRecordInfo + ", time = " + lengthInS);
        ImVoiceInfo imVoiceInfo = new ImVoiceInfo(lengthInS, voiceRecordInfo.filePath, "", "");
        voiceRecordInfo.msgInfo.msgText = ImVoiceFilter.createVoiceMsg(imVoiceInfo);
        UploadMediaUtils.uploadFile(voiceRecordInfo.filePath, UrlGenerator.MediaType.AUDIO,
                new RecordedVoiceUploadCallback(this, voiceRecordInfo, lengthInS),
                new RecordedVoiceUploadProgressListener(this));
    }

    @Override
    public void stopVoicePlay(long uid, Im1v1MsgInfo info) {
        playingVoice = null;
        CoreManager.getMediaCore().stopPlayVoice();
    }

    /**
     * Joins the four parts with underscores, e.g. (5, 6, 1, 2) gives 5_6_1_2.
     */
    private String buildSeqKey(long seqId1, long seqId2, int a, int b) {
        return seqId1 + "_" + seqId2 + "_" + a + "_" + b;
    }

    @Override
    public void query1v1ImageMsgs(final long uid, long startSeqId, long endSeqId) {
        if (uid <= 0) {
            MLog.error("Im1v1CoreImpl", "query1v1ImageMsgs buddy = " + uid);
            return;
        }

        imDbApi.query1v1Msg(uid, startSeqId, endSeqId).subscribe(new ImageMsgQueryConsumer(this, uid),
                        new ImQueryImageErrorHandler(this, uid), new ImQueryImageAction(this, uid));
    }

    @Override
    public Maybe<Long> setChatAntiDisturb(long buddyId, long localSeqId, String content) {
        return imDbApi.setChatAntiDisturb(buddyId, localSeqId, content);
    }

    @Override
    public void onRecordStopped(long buddyId, boolean shouldSend) {
        if (recordingInfo != null) {
            recordingInfo.isPlayed = shouldSend;
            recordingInfo.receiveTime = SystemClock.elapsedRealtime();
        }
        MediaCore mediaCore = CoreManager.getCore(MediaCore.class);
        mediaCore.stopRecordVoice();
    }

    /**
     * Same checks and fields as sendImageMsg, but the send waits 1,000 ms and a message event is
     * posted at once.
     */
    private void sendVoiceImage(long uid, Im1v1MsgInfo info) {
        if (info == null || info.seqId <= 0 || FP.empty(info.msgText)) {
            MLog.warn("Im1v1CoreImpl", "send1v1VoiceImage info is INVALID, info = " + info);
            return;
        }
        info.isSendToServer = true;
        info.peerUid = uid;
        info.sendType = 34;
        ScheduledTask task = ScheduledTask.getInstance();
        task.scheduledDelayed(new SendMsgTask(info), 1000);

        postMsgEvent(uid, info);
    }

    /**
     * Raises seqInfo to (high, expand) only when that pair is larger, comparing high first and
     * expand only on a tie: from (5, 9), (5, 12) gives (5, 12), (6, 0) gives (6, 0), and (4, 99)
     * or (5, 3) change nothing. A null seqInfo is logged and left alone.
     */
    private void updateMaxSeq(MaxSeqInfo seqInfo, long high, long expand) {
        if (seqInfo == null) {
            MLog.error("Im1v1CoreImpl", "computeSequence error, current seq is NULL");
            return;
        }
        if (high > seqInfo.maxSeq1) {
            seqInfo.maxSeq1 = high;
            seqInfo.maxSeq2 = expand;
        } else if (high == seqInfo.maxSeq1) {
            if (expand > seqInfo.maxSeq2) {
                seqInfo.maxSeq1 = high;
                seqInfo.maxSeq2 = expand;
            }
        } else {
            MLog.info("Im1v1CoreImpl", "seqIdHigh = " + high + ", seqIdHigh = " + high);
            MLog.info("Im1v1CoreImpl", "seqInfo.maxSeq1 = " + seqInfo.maxSeq1 + ", seqInfo.maxSeq2 = " + seqInfo.maxSeq2);
        }
    }

    @Override
    public void uploadVoiceMsg(final long uid, final Im1v1MsgInfo info) {
        if (!ImVoiceFilter.isImVoiceMessage(info.msgText)) {
            MLog.error("Im1v1CoreImpl", "msg is not voice msg, info = " + info);
            internalUpdateVoiceSendError(uid, info);
            return;
        }
        if (MediaFilter.isUrl(info.msgText)) {
            MLog.error("Im1v1CoreImpl", "msg is url format, info = " + info);
            internalUpdateVoiceSendError(uid, info);
            return;
        }
        ImVoiceInfo voiceInfo = ImVoiceFilter.parseImVoiceRawMsg(info.msgText);
        if (!BasicFileUtils.isFileExisted(voiceInfo.content)) {
            MLog.error("Im1v1CoreImpl", "file not exsists = " + info);
            internalUpdateVoiceSendError(uid, info);
            return;
        }
        UploadMediaUtils.uploadFile(voiceInfo.content, UrlGenerator.MediaType.AUDIO,
                new VoiceUploadCallback(this, uid, info, voiceInfo),
                new VoiceUploadProgressListener(this));
    }

    /**
     * Queries the stored max seq and hands the result together with the runnable to
     * MaxSeqResultConsumer; a failed query goes to MaxSeqQueryErrorConsumer.
     */
    private void runAfterDbReady(Runnable onComplete) {
        imDbApi.queryMaxSeq(1).subscribe(new MaxSeqResultConsumer(this, onComplete), new MaxSeqQueryErrorConsumer(this));
    }

    @SuppressLint("CheckResult")
    private void handleIm1v1Msg(Map<Long, RecordListMessage> chatMsg, Map<Long, ToggleInfo> readLastId, boolean isOn) {
        MaxSeqInfo msgMaxSeq;
        MLog.info("Im1v1CoreImpl", "handleIm1v1Msg chat msg = " + chatMsg + ", readMaxSeq = " + readLastId + ", mCurrentSeq = " + currentSeq);
        // currentSeq is created before the empty check, so even an empty batch leaves it non-null.
        if (currentSeq == null) {
            currentSeq = new MaxSeqInfo(1);
            MLog.warn("Im1v1CoreImpl", "handleIm1v1Msg current seq is NULL");
        }
        if (FP.empty(chatMsg)) {
            MLog.warn("Im1v1CoreImpl", "handleIm1v1Msg chat msg is NULL");
            return;
        }
        ImSessionList chatMsgResult = Im1v1MsgConverter.buildConversationBatch(CoreManager.getAuthCore().getUserId(), chatMsg, readLastId, msgStates, pendingSendMsgs);
        List<ImMsgSyncResult> buddyList = chatMsgResult.getPrimaryList();
        MaxSeqResult maxSeqResult = computeMaxSeq(buddyList);
        msgMaxSeq = maxSeqResult.getMaxSeq();
        updateMaxSeq(currentSeq, msgMaxSeq.maxSeq1, msgMaxSeq.maxSeq2);
        imDbApi.save1v1MsgMaxSeq(currentSeq).subscribe(Functions.emptyConsumer(), new Save1v1MaxSeqErrorHandler2(this));

        MLog.info("Im1v1CoreImpl", "handleIm1v1Msg read mCurrentSeq = " + currentSeq + ", buddy size = " + buddyList.size() + ", msgMaxSeq = { " + msgMaxSeq.maxSeq1 + " , " + msgMaxSeq.maxSeq2 + " } ");
        resetDBMsgReadState(readLastId);
        MLog.info("Im1v1CoreImpl", "handleIm1v1Msg 1");
        try {
            // A receipt matches by buddy uid and a message seqId equal to its timestamp; a match
            // copies the tag into reverse3 and removes the receipt, so each receipt is applied at
            // most once.
            Iterator<MessageKey> iterator=pendingReceipts.iterator();
            ImMsgSyncResult bundle;
            while(iterator.hasNext()) {
                MessageKey receipt = iterator.next();
                bundle = chatMsgResult.findById(receipt.uid);
                if (bundle != null) {
                    List<Im1v1MsgInfo> list = bundle.getMsgList();
                    if (list != null) {
                        for (int j = 0; j < list.size(); j++) {
                            Im1v1MsgInfo item = list.get(j);
                            if (item != null && item.getSeqId() == receipt.timestamp) {
                                item.reverse3 = receipt.tag;
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            MLog.error("Im1v1CoreImpl", "handleIm1v1Msg 1 err", e,new Object[0]);
        }
        MLog.info("Im1v1CoreImpl", "handleIm1v1Msg 2");
        for (final ImMsgSyncResult buddyMsgBundle : buddyList) {
            //save msg to database
            List<Im1v1MsgInfo> buddyMsgList = buddyMsgBundle.getMsgList();
            List<Im1v1MsgInfo> buddyUnreadMsgList = buddyMsgBundle.getOtherMsgList();
            // last ends non-null only when a message sent by the current user is found, because
            // each pass that does not stop resets it; a buddy whose batch holds only incoming
            // messages gets no read update.
            Im1v1MsgInfo last = null;

            ArrayList<Long> sayHelloUids = new ArrayList<>();
            ArrayList<Long> sendSayHelloUids = new ArrayList<>();
            // 从最新一条往前找，直到遇到自己发出的消息
            for (int i = buddyMsgList.size() - 1; i >= 0; i--) {
                last = buddyMsgList.get(i);
                MLog.info(this, "[zy] handleIm1v1Msg info msg.type== " + last.msgType);
                if (last.msgType == 11) {
                    MLog.info(this, "[zy] sayhello info == " + last.msgType);
                    sayHelloUids.add(last.sendUid);
                } else if (last.msgType == 10 || last.msgType == 5) {
                    sendSayHelloUids.add(last.sendUid);
                }
                if (last.sendUid == CoreManager.getAuthCore().getUserId()) {
                    break;
                }
                last = null;
            }

            // Read ranges apply only when the read map has an entry for this buddy; messages whose
            // global seq is at or below that entry's end are removed before saving, e.g. with end
            // 40, messages 38, 40 and 41 leave only 41.
            boolean maxSeqIsNull = readLastId == null || readLastId.get(buddyMsgBundle.getTimestamp()) == null;
            MLog.info("Im1v1CoreImpl", "handleIm1v1Msg read max seq = %s,buddyId=%s", maxSeqIsNull ? "NULL" : readLastId.get(buddyMsgBundle.getTimestamp()).start, buddyMsgBundle.getTimestamp());
            Iterator<Im1v1MsgInfo> iterator = buddyMsgList.iterator();
            while (!maxSeqIsNull && iterator.hasNext()) {
                Im1v1MsgInfo info = iterator.next();
                MLog.info("Im1v1CoreImpl", "handleIm1v1Msg remove seqId =%s ,readMaxSeqId =%s ", info.globSeqid, readLastId.get(buddyMsgBundle.getTimestamp()).start);
                if (null != info) {
                    if (info.globSeqid <= readLastId.get(buddyMsgBundle.getTimestamp()).end) {
                        iterator.remove();
                    }
                }
            }
            try {
                MLog.info("Im1v1CoreImpl", "handleIm1v1Msg save1v1Msg buddy msg size = " + buddyMsgList.size() + ", buddyId = " + buddyMsgBundle.getTimestamp());
                MLog.info("Im1v1CoreImpl", "handleIm1v1Msg save1v1Msg buddy unread msg size = " + buddyUnreadMsgList.size() + ", buddyId = " + buddyMsgBundle.getTimestamp());
                // FriendListAppendConsumer receives the saved list and its bundle once the save
                // emits.
                imDbApi.save1v1MsgList(buddyMsgBundle.getTimestamp(), buddyMsgList)
                        .subscribe(new FriendListAppendConsumer(this,buddyMsgList,buddyMsgBundle), new Save1v1MsgErrorHandler(this));
                // Messages are marked read up to the global pair of the newest message this
                // account sent in the batch; MemberQueryMapper then runs on the update's result.
                if (last != null) {
                    long globalSeqId = last.globSeqid;
                    long globalSeqIdEx = last.globSeqIdEx;
                    long buddyId = buddyMsgBundle.getTimestamp();
                    imDbApi.update1v1MsgRead(buddyId, globalSeqId, globalSeqIdEx).flatMap(new MemberQueryMapper(this, buddyMsgBundle)).subscribe(Functions.emptyConsumer(), new Update1v1ReadErrorHandler(this, buddyMsgBundle));
                }
            } catch (SQLException e) {
                MLog.error("Im1v1CoreImpl", "handleIm1v1Msg error happen, e = " + e);
            }
            // Voice messages with URL bodies among the kept messages are fetched into the voice
            // cache without a callback.
            downloadVoiceMsg(buddyMsgList, null);
        }
        MLog.info("Im1v1CoreImpl", "handleIm1v1Msg 3");
        // Blacklisted buddies were still saved above; only the RxBus event and the listener call
        // leave them out.
        List<ImMsgSyncResult> sortList = filterBlackList(buddyList);
        RxBus.getDefault().post(new ContactListEventArgs(filterBlackList(buddyList), true));

        MLog.info("Im1v1CoreImpl", "handleIm1v1Msg 4");
        notifyClients(IIm1v1MsgClient.class, "onReceiveMsg", sortList, isOn);
        MLog.info("Im1v1CoreImpl", "handleIm1v1Msg 5");
    }


    @Override
    public long getSavedSeq(long bizSeqId, long bizSubSeqId, int globalSeqId, int globalSubSeqId) {
        String key = buildSeqKey(bizSeqId, bizSubSeqId, globalSeqId, globalSubSeqId);
        Long seq = seqCache.get(key);
        return seq == null ? 0 : seq;
    }

    @Override
    public void saveSeq(long bizSeqId, long bizSubSeqId, int globalSeqId, int globalSubSeqId, long seq) {
        String key = buildSeqKey(bizSeqId, bizSubSeqId, globalSeqId, globalSubSeqId);
        seqCache.put(key, seq);
    }

    public Map<String, Long> seqCache = new HashMap<>();

    /**
     * Any voice already playing is stopped first, the new one becomes playingVoice with the buddy
     * id in startSeq, and it is saved with readType 18 before playback. A URL body plays from its
     * cache file, or is downloaded there first with VoiceDownloadCallback, and an empty cache path
     * goes to playVoiceError; a local body plays directly.
     */
    private void playVoice(long buddyId, Im1v1MsgInfo voice) {
        PlayingVoice recording = playingVoice;
        if (recording != null) {
            stopVoicePlay(recording.startSeq, recording.playingMsg);
        }
        playingVoice = new PlayingVoice();
        playingVoice.startSeq = buddyId;
        playingVoice.playingMsg = voice;
        voice.readType = 18;
        //save db
        try {
            imDbApi.save1v1Msg(buddyId, voice).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (SQLException e) {
            MLog.error("Im1v1CoreImpl", "playVoice info = " + voice + ", save1v1Msg failed");
        }

        ImVoiceInfo info = ImVoiceFilter.parseImVoiceRawMsg(voice.msgText);
        if (info.isHttpFormat()) {
            String path = getVoiceCachePath(info.content);
            if (FP.empty(path)) {
                MLog.error("Im1v1CoreImpl", "playVoice info = " + voice + ", path is NULL");
                playVoiceError();
                return;
            }
            //统计音频播放量
            CoreManager.getStatisticCore().reportVoicePlayed(String.valueOf(info.timeInS), String.valueOf(voice.sendUid));
            File file = new File(path);
            if (file.exists()) {
                playLocalFile(file.getAbsolutePath());
            } else {
                downloadVoiceMsg(voice, new VoiceDownloadCallback(this, voice, file));
            }
        } else {
            if (!playLocalFile(info.content)) {
                MLog.error("Im1v1CoreImpl", "play voice error with local file");
                playVoiceError();
            }
        }
    }

    /**
     * Wraps one message so the list version handles it.
     */
    private void downloadVoiceMsg(Im1v1MsgInfo chatMsg, StringCallback callback) {
        List<Im1v1MsgInfo> chatMsgList = new ArrayList<>();
        chatMsgList.add(chatMsg);
        downloadVoiceMsg(chatMsgList, callback);
    }

    /**
     * For each voice message whose body is a URL, starts an HTTP GET on the URL as rewritten by
     * HttpsUrlHelpers, giving DownloadVoiceCallback the cache path from getVoiceCachePath and the
     * caller's callback; the same callback is shared by every download in the list, and local or
     * non-voice messages start none.
     */
    private void downloadVoiceMsg(List<Im1v1MsgInfo> msgList, StringCallback callback) {
        if (FP.empty(msgList)) {
            MLog.warn("Im1v1CoreImpl", "downloadVoiceMsg msg is empty");
            return;
        }
        for (Im1v1MsgInfo info : msgList) {
            //判断消息类型
            if (ImVoiceFilter.isImVoiceMessage(info.msgText)) {
                //是音频格式
                ImVoiceInfo voice = ImVoiceFilter.parseImVoiceRawMsg(info.msgText);
                if (MediaFilter.isUrl(voice.content)) {
                    //网络路径，下载到本地
                    HttpManager.getInstance().get().url(HttpsUrlHelpers.translateToValidHttpsImDownUrl(voice.content)).build()
                            .execute(new DownloadVoiceCallback(this, getVoiceCachePath(voice.content), callback));
                } else {
                    MLog.info("Im1v1CoreImpl", "info is local voice, info = " + info);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void resetDBMsgReadState(Map<Long, ToggleInfo> readLastId) {
        if (FP.empty(readLastId)) {
            MLog.info("Im1v1CoreImpl", "resetDBMsgReadState no read max seq");
            return;
        }
        io.reactivex.Observable.fromIterable(readLastId.entrySet()).flatMapSingle(new EntryToCountMapper(this)).subscribe(Functions.emptyConsumer(), new ResetReadStateErrorHandler(this));
    }


    /**
     * Uploads one buddy's read seq pair as a single-entry map; a buddy id of 0 or less or a
     * missing pair skips it.
     */
    private void syncServerMsgState(long buddyId, BuddySeqPair seqPair) {
        if (buddyId <= 0 || null == seqPair) {
            MLog.warn("Im1v1CoreImpl", "syncServerMsgState buddyId = " + buddyId + " or seqPair = " + seqPair);
            return;
        }
        Map<Long, Pair<Long, Long>> map = new ArrayMap<>();
        map.put(buddyId, new Pair<>(seqPair.getMaxSeq1(), seqPair.getMaxSeq2()));
        MLog.info("Im1v1CoreImpl", "syncServerMsgState uid = " + buddyId + ", seqPair = [ " + seqPair.getMaxSeq1() + ", " + seqPair.getMaxSeq2() + " ]");
        ImMessageSender.uploadSeqReadCli(map);
    }

    /**
     * Second step of the login pull: only on success and while currentSeq is set, it pulls from
     * the current pair for the auth uid and passes the uid list to the server.
     */
    void onUnreadUserIdsQueried(boolean success, List<Long> uidList) {
        MLog.verbose("Im1v1CoreImpl", "onQuery1v1UnreadUserIds uid = " + uidList + ", success = " + success);
        if (success) {
            long uid = CoreManager.getAuthCore().getUserId();
            if (currentSeq != null) {
                MLog.info("Im1v1CoreImpl", "loginPullImMsg seq = " + currentSeq.maxSeq1 + ", seqex = " + currentSeq.maxSeq2 + ", userid = " + uid);
                pullMsgsFromServer(uid, currentSeq.maxSeq1, currentSeq.maxSeq2, uidList);
            }
        }
    }

    /**
     * A (0, 0) start is logged as invalid but still sent; the count is fixed at 50 for every
     * request.
     */
    void pullMsgsFromServer(long uid, long seqHigh, long seqLow, List<Long> readUidList) {
        MLog.info("Im1v1CoreImpl", "loginPullImMsgFromServer reqUid = " + uid + ", seqId = " + seqHigh + ", seqIdEx = " + seqLow + ", readFrienlist = " + readUidList, 2);
        if (seqHigh == 0 && seqLow == 0) {
            MLog.error("Im1v1CoreImpl", "loginPullImMsgFromServer seqId INVALID");
        }
        int pullCount = 50;//默认每次sync50条消息
        ImMessageSender.loginPullImMsgV2(uid, seqHigh, seqLow, readUidList, pullCount);

    }

    @Override
    public Im1v1MsgInfo sendMsg(long uid, String msg, int type, boolean sendToServer) {
        return sendMessage(uid, msg, type, 0, sendToServer, true, null);
    }

    @Override
    public Im1v1MsgInfo sendMsgWithType(long uid, String msg, int type, int msgType,
            boolean sendToServer) {
        return sendMessage(uid, msg, type, msgType, sendToServer, true, null);
    }

    /**
     * Creates a local outgoing message and returns it, or null for a receiver of 0 or less or
     * empty text. It gets the next local seqId, the sender uid only while the IM core is logged
     * in, and a timestamp shifted by ImSeqHelper.timeOffset seconds, so an offset of 3 moves it
     * 3,000 ms earlier. It is added to pendingSendMsgs, optionally posted, saved, and for any type
     * but 257 sent by a SendMsgTask 100 ms later.
     */
    public Im1v1MsgInfo sendMessage(long receiverUid, String msg, int type, int msgType,
            boolean sendToServer, boolean isNotify, String actionType) {

        if (receiverUid <= 0) {
            MLog.warn("Im1v1CoreImpl", "sendMessage uid is INVALID");
            return null;
        }
        if (FP.empty(msg)) {
            MLog.warn("Im1v1CoreImpl", "sendMessage msg is INVALID");
            return null;
        }

        //直接发送消息
        long localSeqId = ImSeqHelper.nextLocalSeqId();
        Im1v1MsgInfo info = new Im1v1MsgInfo();
        info.seqId = localSeqId;
        info.msgText = msg;
        if (CoreManager.getImCore().isLoggedIn()) {
            info.sendUid = CoreManager.getAuthCore().getUserId();
        }
        info.isSend = true;
        info.sendType = 34;
        info.readType = 17;
        info.msgRawType = type;
        info.isSendToServer = sendToServer;
        info.msgType = msgType;
        info.peerUid = receiverUid;
        info.actionType = actionType;
        info.timeStamp = System.currentTimeMillis() - ImSeqHelper.timeOffset * 1000L;
        List<Im1v1MsgInfo> sendList = pendingSendMsgs.get(receiverUid);
        if (sendList == null) {
            sendList = new ArrayList<>();
        }
        sendList.add(info);
        pendingSendMsgs.put(receiverUid, sendList);
        if (isNotify) {
            postMsgEvent(receiverUid, info);
        }

        // save1v1Msg can throw SQLException at the call itself; Rx errors from the save go to an
        // empty consumer and are dropped.
        try {
            MLog.info("Im1v1CoreImpl", "internalSend1v1Msg save to db immsg id:" + info.getSeqId());
            imDbApi.save1v1Msg(receiverUid, info).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (SQLException e) {
            MLog.error("Im1v1CoreImpl", "sendMsg save msg to db failed");
        }

        // Type 257, as created by createImageMsgAndUpload, stops here without a SendMsgTask;
        // sendImageMsg and sendVoiceImage schedule one for an existing message.
        if (type == 257) {
            return info;
        }

        ScheduledTask task = ScheduledTask.getInstance();
        task.scheduledDelayed(new SendMsgTask(info), 100);
        return info;
    }

    /**
     * The recorded file is left in place: the message is saved with sendType 32 and msgStatus 49,
     * and a null info is only logged.
     */
    public void deleteRecordingInfo(ImVoiceMsg info) {
        if (info != null) {
            info.msgInfo.sendType = 32;
            info.msgInfo.msgStatus = 49;
            try {
                imDbApi.save1v1Msg(info.buddyId, info.msgInfo).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            } catch (SQLException e) {
                MLog.error("Im1v1CoreImpl", "deleteRecordingInfo SQLException", e, new Object[0]);
            }
        } else {
            MLog.warn("Im1v1CoreImpl", "deleteRecordingInfo info is NULL");
        }
    }

    /**
     * The two numbers are joined as text before hashing, e.g. sendUid 7 and seqId 12 hash the
     * string 712.
     */
    private String buildVoiceFileName(Im1v1MsgInfo msg) {
        return MD5Utils.getMD5String(msg.sendUid + String.valueOf(msg.seqId));
    }

    void postVoiceEvent(VoiceMessageEventArgs.EventType type, long buddyId, Im1v1MsgInfo msgInfo) {
        VoiceMessageEventArgs args = new VoiceMessageEventArgs(type, buddyId, msgInfo);
        RxBus.getDefault().post(args);
    }

    private Im1v1MsgInfo createImageMsg(long uid, String path, boolean checkShowState) {
        return createImageMsgAndUpload(uid, path, checkShowState, false);
    }

    /**
     * Buddy 0 or less or an empty path is rejected; otherwise an image message of type 257, not
     * marked for the server, is saved and posted and its upload starts.
     */
    private Im1v1MsgInfo createImageMsgAndUpload(long buddyId, String path, boolean checkShowState,
            boolean isUpload) {
        if (buddyId <= 0 || FP.empty(path)) {
            MLog.error("Im1v1CoreImpl", "send1v1ImageMsg buddy = " + buddyId + ", path = " + path);
            return null;
        }

        MLog.info("Im1v1CoreImpl", "start generate 1v1Image immsg id path:" + path);
        Im1v1MsgInfo info = sendMsg(buddyId, ImageFilter.createImageMessage(path, 0),
                257, false);
        MLog.info("Im1v1CoreImpl", "start upload 1v1Image immsg id:" + info.getSeqId() + " text:" + info.msgText);
        uploadImage(buddyId, info, path, checkShowState, isUpload);

        return info;
    }

    @Override
    public void resendImageMsg(long uid, Im1v1MsgInfo info, String path) {
        if (info == null || info.seqId <= 0 || FP.empty(info.msgText)) {
            MLog.warn("Im1v1CoreImpl", "sendImageMsg info is INVALID, info = " + info);
            return;
        }
        if (FP.empty(path)) {
            MLog.error("Im1v1CoreImpl", "send1v1ImageMsg path is NULL");
            return;
        }

        info.msgText = ImageFilter.createImageMessage(path, 0);
        info.peerUid = uid;
        info.sendType = 34;
        info.timeStamp = System.currentTimeMillis() - ImSeqHelper.timeOffset * 1000L;
        uploadImage(uid, info, path, false, false);
    }

    /**
     * Uploads with retries under ImRetryPolicy; ImageUploadCallback gets the message, buddy, both
     * flags and path, and ImageProgressListener reports progress for the message and path.
     */
    private void uploadImage(final long uid, final Im1v1MsgInfo info, final String path,
            boolean checkShowState, boolean isUpload) {
        UploadMediaUtils
                .uploadFileWithRetry(path, UrlGenerator.MediaType.IMAGE,
                        new ImageUploadCallback(this, info, uid, checkShowState,
                                isUpload, path),
                        new ImageProgressListener(this, info, path),
                        new ImRetryPolicy(6000, 3, 0.4F));
    }

    /**
     * 消息发送段
     */
    static class SendMsgTask implements Runnable {
        private Im1v1MsgInfo msgInfo;
        /**
         * Type byte sent to the server and used as the kind of the failure event; fixed at
         * construction to 10 for a non-friend peer, otherwise the message's msgType narrowed to a
         * byte.
         */
        private byte msgTypeByte = 0;
        //是否即时消息
        boolean isRealtime = true;

        /**
         * The friend check runs when the task is created and scheduled, not when it runs, so a
         * friendship change during the delay does not affect this send.
         */
        private SendMsgTask(Im1v1MsgInfo msg) {
            msgInfo = msg;
            if (!CoreManager.getCore(IImFriendCore.class).isFriend(msgInfo.peerUid)) {
                msgTypeByte = 10;//如果不是好友，则为留言消息
                isRealtime = false;
            } else {
                msgTypeByte = (byte) msgInfo.msgType;
                isRealtime = true;
            }
        }

        @Override
        public void run() {
            if (msgInfo == null) {
                return;
            }
            if (CoreManager.getImCore().isLoggedIn()) {
                if (msgInfo.isSendToServer) {
                    MLog.info("Im1v1CoreImpl", "send1v1Msg to server,message id:" + msgInfo.getSeqId());
                    UserInfo user = CoreManager.getUserCore().getCurrentUserInfo();
                    if (null != user) {
                        MLog.info("Im1v1CoreImpl", "getYYId from cache by CoreManager.getUserCore().getCacheLoginUserInfo().yyId =  " + user.yyId);
                        sendMsgToServer(user.yyId);
                    } else {
                        // Falls back to the static lastUserId when no current user info is cached,
                        // and requests the detail user info again, dropping the stored row first.
                        sendMsgToServer(lastUserId);
                        if (CoreManager.getAuthCore().getUserId() > 0) {
                            MLog.warn("Im1v1CoreImpl", "cached login user info is NULL");
                            UserService userService = CoreManager.getCore(UserService.class);
                            userService.requestDetailUserInfo(CoreManager.getAuthCore().getUserId(), false);
                        }
                    }
                }
                if (CoreManager.getUserCore().getCurrentUserInfo() != null)
                    msgInfo.nickName = CoreManager.getUserCore().getCurrentUserInfo().nickName;

                if (msgInfo.isSendToServer)
                    RxBus.getDefault().post(new SingleMessageEventArgs(msgInfo));
            } else {
                MLog.error("Im1v1CoreImpl", "MsgTransport send msg but not login");
                msgInfo.sendType = 32;
            }
            // This check follows the send attempt, so a missing peer, set to 32 inside
            // sendMsgToServer, is reported as well.
            if (msgInfo.sendType == 32) {
                //删除db中的消息
                IImDbCore core = DbManager.getDb(IImDbCore.class);
                core.updateSendState(msgInfo.peerUid, msgInfo.seqId, 32)
                        .subscribe(Functions.emptyConsumer(), new SentStateErrorHandler(this));

                //更新ui
                MessageDataEventArgs.MessageDataBuilder builder = new MessageDataEventArgs.MessageDataBuilder();
                builder.setId(msgInfo.peerUid);
                builder.setTime(msgInfo.seqId);
                builder.setKind(msgTypeByte);
                builder.setCount(1);
                builder.setName("发送消息失败");
                RxBus.getDefault().post(builder.build());
            }
        }

        // 通话类消息附带动作类型
        private void sendMsgToServer(long srcUid) {
            // Only an actionType equal to MSG_ACTION_TYPE_CALL produces an extra map, keyed 11;
            // any other or null actionType sends null.
            HashMap<Integer, String> callMsg;
            if (msgInfo != null && "MSG_ACTION_TYPE_CALL".equals(msgInfo.actionType)) {
                callMsg = new HashMap<>();
                callMsg.put(11, "MSG_ACTION_TYPE_CALL");
            } else {
                callMsg = null;
            }
            sendMsgToServer(srcUid, callMsg);
        }

        private void sendMsgToServer(long srcUid, Map<Integer, String> map) {
            // A peer uid of 0 or less is never sent; sendType 32 makes run save and report the
            // failure.
            if (msgInfo.peerUid > 0) {
                ImMessageSender.sendChatMsg(srcUid, msgInfo.peerUid, msgInfo.seqId, 0,
                        msgInfo.msgText, isRealtime, (byte) 0, msgTypeByte, (byte) 0, map);
            } else {
                msgInfo.sendType = 32;
            }
        }
    }

    /**
     * Pairs computeMaxSeq's overall maximum with the per-buddy maxima, one entry per buddy in
     * input order.
     */
    static class MaxSeqResult {

        private final MaxSeqInfo maxSeq;
        private final List<BuddySeqPair> buddySeqs;

        MaxSeqResult(MaxSeqInfo maxSeq, List<BuddySeqPair> buddySeqs) {
            this.maxSeq = maxSeq;
            this.buddySeqs = buddySeqs;
        }

        MaxSeqInfo getMaxSeq() {
            return maxSeq;
        }

        /**
         * Linear search by buddy uid; null when the buddy was not in the batch.
         */
        BuddySeqPair getBuddySeq(long uid) {
            for (BuddySeqPair item : buddySeqs) {
                if (item.getBuddyId() == uid) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Immutable per-buddy maximum seq pair, built by computeMaxSeq.
     */
    static class BuddySeqPair {
        private final long buddyId;
        private final long maxSeq1;
        private final long maxSeq2;

        BuddySeqPair(long buddyId, long seq, long seqEx) {
            this.buddyId = buddyId;
            this.maxSeq1 = seq;
            this.maxSeq2 = seqEx;
        }

        public long getMaxSeq1() {
            return maxSeq1;
        }

        public long getMaxSeq2() {
            return maxSeq2;
        }

        public long getBuddyId() {
            return buddyId;
        }

    }

    /**
     * startSeq holds the buddy id stored by playVoice, and completePlayVoice and playVoiceError
     * pass it as the buddy in their voice events.
     */
    public static class PlayingVoice {
        long startSeq;
        Im1v1MsgInfo playingMsg;
    }
}
