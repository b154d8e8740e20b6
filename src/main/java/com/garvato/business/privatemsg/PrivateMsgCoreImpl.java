/*
 * Runs the client side of private messaging: it builds protocol requests with encodeProto (send,
 * sync, per-user block switch, master switch) and routes replies and failures that arrive through
 * onReceive and onError to handlers chosen by min type. Those handlers write to the async message
 * store privateMsgDb and notify IPrivateMsgClient listeners. Store events from IPrivateMsgDbClient
 * trigger a refresh of unread counts and latest messages. State shared across calls is the cached
 * master switch, which is mirrored into a per-account pref; pendingSendMsgs, whose entries are
 * consumed when a send result or timeout arrives; and maxMsgSeqId, the starting point for sync
 * requests. Sync requests caused by profile and broadcast triggers are coalesced through
 * main-thread Handler posts timed by DelayTimer.
 */
package com.garvato.business.privatemsg;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.garvato.business.ent.EntError;
import com.garvato.business.ent.EntTimeoutError;
import com.garvato.business.ent.IEntClient;
import com.garvato.business.ent.protos.ProtoSeqPair;
import com.garvato.business.shenqu.alertmonitor.AlertEvent;
import com.garvato.business.shenqu.alertmonitor.FuncAlertEvent;
import com.garvato.business.shenqu.alertmonitor.ProtocolAlertEvent;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrivateMsgCoreImpl extends CoreClientBase implements IPrivateMsgCore {
    static final String TAG = "PrivateMsgCoreImpl";
    /**
     * Pref key for the master switch. The constructor reads it with a default of true, so an
     * account with no stored value starts with the switch open.
     */
    private static final String KEY_MASTER_BLOCK_SWITCH = "master_private_msg_switch";
    private boolean masterSwitchOpen;
    /**
     * Outgoing messages waiting for a send outcome, keyed by an int. updateSendingPrivateMsg
     * removes the entry, taking the key from the response resultCode on a reply or from the
     * request msgType on a timeout. It stops early when no entry is found.
     */
    Map<Integer, PrivateMsgInfo> pendingSendMsgs;
    /**
     * Bound to the main looper, so both sync runnables run on the main thread, and
     * removeCallbacks/postDelayed on it replace any post still waiting.
     */
    private Handler mainHandler;
    /**
     * Created lazily on the first PROFILE call to synchronousPrivateMsg and reused afterwards, so
     * its DelayTimer keeps the time of the last run.
     */
    private ProfileSyncRunnable profileSyncRunnable;
    /**
     * Created lazily on the first broadcast reply and reused, so broadcasts arriving within one
     * timer window merge into a single BROADCAST sync.
     */
    private TagSyncRunnable broadcastSyncRunnable;
    /**
     * 内存中存储的最大消息id
     */
    long maxMsgSeqId;
    /**
     * 数据库访问对象
     */
    IPrivateMsgAsyncCore privateMsgDb;

    public PrivateMsgCoreImpl() {
        MLog.info(this, "PrivateMsgCoreImpl");
        // Registration lets the @CoreEvent methods here receive IPrivateMsgDbClient and IEntClient
        // events.
        CoreManager.registerAnnotatedClient(this);
        // Protocol types are registered before any request below can be encoded or any reply
        // decoded.
        PrivateMsgProtocols.registerProtocols();
        pendingSendMsgs = new HashMap<Integer, PrivateMsgInfo>();
        pendingSendMsgs = new HashMap<Integer, PrivateMsgInfo>();
        mainHandler = new Handler(Looper.getMainLooper());
        privateMsgDb = DbManager.getDb(IPrivateMsgAsyncCore.class);
        // The switch is read for the user id current at construction. A later account change does
        // not reload it here; only saveMasterSwitch rewrites it.
        masterSwitchOpen = AccountPref.instance(CoreManager.getAuthCore().getUserId()).getBoolean(KEY_MASTER_BLOCK_SWITCH, true);
    }

    /**
     * Called from the two server-result handlers for the master switch, so the cached value only
     * changes after a successful server reply.
     */
    private void saveMasterSwitch(boolean isOpen) {
        MLog.verbose(TAG, "savePrivateMsgSwitch isOpen = " + isOpen);
        masterSwitchOpen = isOpen;
        // Keeps the in-memory flag and the per-account pref in step. isMasterSwitchOpen returns
        // the in-memory value.
        AccountPref.instance(CoreManager.getAuthCore().getUserId()).putBoolean(KEY_MASTER_BLOCK_SWITCH, isOpen);
    }

    /**
     * withSendTime is handed to the callback. Read-status changes pass false and deletions pass
     * true.
     */
    final void updateUnreadCountAndLatestMsgToDb(boolean withSendTime) {
        MLog.verbose(TAG, "updateUnreadPrivateMsgCountAndLatestPrivateMsgToImDb");
        // Passes an UnreadCountCallback holding this core and the flag. By contrast,
        // queryUnreadCountAndLatestMsg passes null, so its result is not routed through that
        // callback.
        privateMsgDb.queryUnreadCountAndLatestMsg(new UnreadCountCallback(this, withSendTime));
    }

    /**
     * Buckets messages by conversation_id and keeps input order inside each bucket. For example,
     * ids a, b, a give {a: [first, third], b: [second]}. Null or empty input returns a new empty
     * map rather than null.
     */
    final Map<String, List<PrivateMsgInfo>> groupByConversationId(List<PrivateMsgInfo> msgInfoList) {
        Map<String, List<PrivateMsgInfo>> infoMap = new HashMap<String, List<PrivateMsgInfo>>();
        if (msgInfoList == null || msgInfoList.size() == 0) {
            return infoMap;
        }
        for (PrivateMsgInfo msgInfo : msgInfoList) {
            // A null conversation_id is grouped under the null key, which HashMap allows.
            if (infoMap.containsKey(msgInfo.conversation_id)) {
                infoMap.get(msgInfo.conversation_id).add(msgInfo);
            } else {
                List<PrivateMsgInfo> list = new ArrayList<PrivateMsgInfo>();
                list.add(msgInfo);
                infoMap.put(msgInfo.conversation_id, list);
            }
        }
        return infoMap;
    }

    public void queryUnreadCountAndLatestMsg() {
        MLog.verbose(TAG, "queryUnreadPrivateMsgCountAndLatestPrivateMsg");
        // Null callback: the store runs the query, but no UnreadCountCallback handles the result.
        privateMsgDb.queryUnreadCountAndLatestMsg(null);
    }

    @Override
    public void queryMasterSwitch(long uid) {
        MLog.info(TAG, "queryPrivateMsgSwitch uid = " + uid);
        PrivateMsgProtocols.PrivateMsgStatusReq req = new PrivateMsgProtocols.PrivateMsgStatusReq();
        req.fromUid = new Uint64(uid);
        encodeProto(req);
    }

    @Override
    public void queryIsBlockUser(long uid) {
        MLog.info(TAG, "queryIsBlockUser uid = " + uid);
        PrivateMsgProtocols.PrivateMsgAckReq req = new PrivateMsgProtocols.PrivateMsgAckReq();
        req.fromUid = new Uint64(uid);
        encodeProto(req);
    }

    @Override
    public boolean isMasterSwitchOpen() {
        return masterSwitchOpen;
    }

    @Override
    public void resetSynchronous() {
        MLog.info(TAG, "queryPrivateMsgConversationSnapshotList");
        // Delegates to the store; nothing in this class tracks sync state for this call.
        privateMsgDb.resetAsyncSynchronous();
    }

    @Override
    public void queryBlockSwitch(long uid) {
        // Same request as queryIsBlockUser without logging, so both report through
        // onQueryBlockSwitch.
        PrivateMsgProtocols.PrivateMsgAckReq req = new PrivateMsgProtocols.PrivateMsgAckReq();
        req.fromUid = new Uint64(uid);
        encodeProto(req);
    }

    @Override
    public void setBlockSwitch(long uid, boolean isOpen) {
        MLog.info(TAG, "blockUser uid = " + uid + " isBlock = " + isOpen);
        PrivateMsgProtocols.PrivateMsgDeleteReq req = new PrivateMsgProtocols.PrivateMsgDeleteReq();
        req.fromUid = new Uint64(uid);
        req.pageCount = Uint32.toUInt(isOpen ? 1 : 2);
        encodeProto(req);
    }

    @Override
    public PrivateMsgInfo publishMsg(long toUid, String msgText) {
        MLog.info(this, "publishPrivateMsg toUid = " + toUid + ", msgText = " + msgText);
        PrivateMsgInfo msgInfo = new PrivateMsgInfo();
        msgInfo.fromUid = CoreManager.getAuthCore().getUserId();
        msgInfo.toUid = toUid;
        msgInfo.msgText = msgText;
        msgInfo.privateMsgType = PrivateMsgInfo.PrivateMsgType.PRIVATE_MSG;
        msgInfo.isSend = 1;
        msgInfo.mTime = System.currentTimeMillis();
        msgInfo.msgStatus = 0;
        msgInfo.readStatus = 1;
        msgInfo.sendStatus = 2;
        msgInfo.errorCode = PrivateMsgInfo.ErrorCode.SUCCESS;
        msgInfo.conversation_id = PrivateMsgInfo.buildConversationId(msgInfo.fromUid, msgInfo.toUid);
        // The temporary id joins the send time and recipient. For example, mTime 5000 and toUid 42
        // give "5000:42"; rePublishMsg rebuilds the same string from these fields.
        msgInfo.tempId = msgInfo.mTime + ":" + msgInfo.toUid;
        // A null field list is passed here, while updateSendingPrivateMsg passes an explicit
        // column list. PublishCallback receives the store's result.
        privateMsgDb.updateMsgWithFields(msgInfo, null, new PublishCallback(PrivateMsgCoreImpl.this));
        return msgInfo;
    }

    @Override
    public void deleteByConversation(String conversationId) {
        MLog.info(TAG, "queryAllPrivateMsgByConversationId conversationId = " + conversationId);
        // Asynchronous delete; the log text differs from the action performed.
        privateMsgDb.deleteAsyncByConversation(conversationId);
    }

    @Override
    public void markConversationRead(String id) {
        MLog.info(TAG, "deletePrivateMsgByConversationId id = " + id);
        // Marks a whole conversation read through the store; the unread refresh follows from
        // onUpdateReadedByConversationId.
        privateMsgDb.markAsyncRead(id);
    }

    /**
     * Each successful delete-type store event below refreshes unread counts with withSendTime
     * true. Failed events are ignored and trigger no refresh.
     */
    @CoreEvent(coreClientClass = IPrivateMsgDbClient.class)
    public void onBatchDeletePrivateMsg(boolean success, List<PrivateMsgInfo> privateMsgInfos) {
        if (success) {
            updateUnreadCountAndLatestMsgToDb(true);
        }
    }

    @CoreEvent(coreClientClass = IPrivateMsgDbClient.class)
    public void onCleanPrivateMsg(boolean success) {
        if (success) {
            updateUnreadCountAndLatestMsgToDb(true);
        }
    }

    @CoreEvent(coreClientClass = IPrivateMsgDbClient.class)
    public void onDeletePrivateMsg(boolean success, int id) {
        if (success) {
            updateUnreadCountAndLatestMsgToDb(true);
        }
    }

    @CoreEvent(coreClientClass = IPrivateMsgDbClient.class)
    public void onUpdateReadedByConversationId(boolean success, String id) {
        if (success) {
            // Marking read changes unread counts only, so this refresh sets no send time.
            updateUnreadCountAndLatestMsgToDb(false);
        }
    }

    @CoreEvent(coreClientClass = IPrivateMsgDbClient.class)
    public void onDeletePrivateMsgByConversationId(boolean success, String conversationId) {
        if (success) {
            updateUnreadCountAndLatestMsgToDb(true);
        }
    }


    @CoreEvent(coreClientClass = IEntClient.class)
    public void onError(ProtoSeqPair protoPair, EntError error) {
        if (!protoPair.getMaxType().equals(PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId)) {
            return;
        }
        Uint32 minType = protoPair.getMinType();
        MLog.info(TAG, "[UGC][onError] entProtocol.minType = " + minType.intValue() + ", entError = " + error);
        if (minType.equals(PrivateMsgProtocols.SynchronousPrivateMsgReq.commandId)) {
            // The cast relies on the min type matched just above; each branch below casts to the
            // request type it matched.
            PrivateMsgProtocols.SynchronousPrivateMsgReq req = (PrivateMsgProtocols.SynchronousPrivateMsgReq) protoPair;
            sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.SYNC_PM_FAIL, null,
                    protoPair.getMaxType().intValue(), protoPair.getMinType().intValue(), "req.fromuid = " + req.fromUid.longValue()
                    + ", req.seqid = " + req.seqId.longValue()
                    + ", entError = " + error.getClass(), null, true);
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgBroadcastReq.commandId)) {
            // do nothing
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgSendReq.commandId)) {
            PrivateMsgProtocols.PrivateMsgSendReq req = (PrivateMsgProtocols.PrivateMsgSendReq) protoPair;
            if (error instanceof EntTimeoutError) {
                String description = ", req.touid = " + req.toUid.longValue() + ", entError = " + error.getClass();
                sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.SEND_PM_FAIL, null,
                        protoPair.getMaxType().intValue(), protoPair.getMinType().intValue(), description, null, true);
                // The key comes from the request's msgType, and with a null response the message
                // is marked failed with this text as the logged error.
                updateSendingPrivateMsg(req.msgType.intValue(), null, "发送超时");
            }
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgDeleteReq.commandId)) {
            PrivateMsgProtocols.PrivateMsgDeleteReq req = (PrivateMsgProtocols.PrivateMsgDeleteReq) protoPair;
            if (error instanceof EntTimeoutError) {
                String description = ", req.blockUid = " + req.fromUid.longValue() + ", entError = " + error.getClass();
                sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.PM_BLOCK_SOMEONE_FAIL, null,
                        protoPair.getMaxType().intValue(), protoPair.getMinType().intValue(), description, null, true);
                // Listeners get a failure together with the uid and whether the requested switch
                // was open.
                notifyCoreEvent(IPrivateMsgClient.class, "onUpdateBlockSwitch", false, req.fromUid.longValue(), req.pageCount.intValue() == 1);
            }
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgCountReq.commandId)) {
            PrivateMsgProtocols.PrivateMsgCountReq req = (PrivateMsgProtocols.PrivateMsgCountReq) protoPair;
            if (error instanceof EntTimeoutError) {
                String description = ", req.open = " + req.pageIndex.intValue() + ", entError = " + error.getClass();
                sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.PM_UPDATE_SWITCH_FAIL, null,
                        protoPair.getMaxType().intValue(), protoPair.getMinType().intValue(), description, null, true);
                // The switch value reported is the one requested (pageIndex 1 means open),
                // together with a failure flag.
                notifyCoreEvent(IPrivateMsgClient.class, "onUpdateMasterBlockSwitch", false, req.pageIndex.intValue() == 1);
            }
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgAckReq.commandId)) {
            PrivateMsgProtocols.PrivateMsgAckReq req = (PrivateMsgProtocols.PrivateMsgAckReq) protoPair;
            if (error instanceof EntTimeoutError) {
                String description = ", req.queryUid = " + req.fromUid.longValue() + ", entError = " + error.getClass();
                sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.PM_QUERY_BLOCK_FAIL, null,
                        protoPair.getMaxType().intValue(), protoPair.getMinType().intValue(), description, null, true);
                // On timeout, listeners are told the query failed and the block switch is reported
                // as false.
                notifyCoreEvent(IPrivateMsgClient.class, "onQueryBlockSwitch", false, req.fromUid.longValue(), false);
            }
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgStatusReq.commandId)) {
            PrivateMsgProtocols.PrivateMsgStatusReq req = (PrivateMsgProtocols.PrivateMsgStatusReq) protoPair;
            if (error instanceof EntTimeoutError) {
                String description = ", req.queryUid = " + req.fromUid.longValue() + ", entError = " + error.getClass();
                sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.PM_QUERY_MASTER_BLOCK_FAIL, null,
                        protoPair.getMaxType().intValue(), protoPair.getMinType().intValue(), description, null, true);
                // As with the block query, a timeout reports failure and shows the switch as
                // closed.
                notifyCoreEvent(IPrivateMsgClient.class, "onQueryPrivateMsgSwitch", false, req.fromUid.longValue(), false);
            }
        }
    }

    @CoreEvent(coreClientClass = IPrivateMsgDbClient.class)
    public void onQueryMaxMsgSeqid(boolean success, long maxSeqId) {
        MLog.info(this, "onQueryMaxMsgSeqid success = " + success + ", maxSeqId = " + maxSeqId);
        if (success) {
            maxMsgSeqId = maxSeqId;
        }
    }

    @CoreEvent(coreClientClass = IEntClient.class)
    public void onReceive(ProtoSeqPair protoIdPair) {
        if (!protoIdPair.getMaxType().equals(PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId)) {
            return;
        }
        MLog.info(TAG, "onReceive() entProtocol.getMaxType =  " + protoIdPair.getMaxType().intValue() + ", entProtocol.getMinType" + protoIdPair.getMinType().intValue());
        Uint32 minType = protoIdPair.getMinType();
        if (minType.equals(PrivateMsgProtocols.PrivateMsgBroadcastRsp.commandId)) {
            handlePrivateMsgBroadcastRsp((PrivateMsgProtocols.PrivateMsgBroadcastRsp) protoIdPair);
        } else if (minType.equals(PrivateMsgProtocols.SynchronousPrivateMsgRsp.commandId)) {
            handleSynchronousPrivateMsgRsp((PrivateMsgProtocols.SynchronousPrivateMsgRsp) protoIdPair);
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgListRsp.commandId)) {
            handleIgnoredRsp((PrivateMsgProtocols.PrivateMsgListRsp) protoIdPair);
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgSendRsp.commandId)) {
            handlePublishPrivateMsgResult((PrivateMsgProtocols.PrivateMsgSendRsp) protoIdPair);
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgDeleteRsp.commandId)) {
            handleBlockSwitchResult((PrivateMsgProtocols.PrivateMsgDeleteRsp) protoIdPair);
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgCountRsp.commandId)) {
            handleMasterBlockSwitchResult((PrivateMsgProtocols.PrivateMsgCountRsp) protoIdPair);
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgAckRsp.commandId)) {
            handleQueryBlockSwitchResult((PrivateMsgProtocols.PrivateMsgAckRsp) protoIdPair);
        } else if (minType.equals(PrivateMsgProtocols.PrivateMsgStatusRsp.commandId)) {
            handleQueryMasterSwitchResult((PrivateMsgProtocols.PrivateMsgStatusRsp) protoIdPair);
        }
    }

    @Override
    public void setWaitingSynchronousMsgCount(int count) {
        MLog.info(TAG, "deletePrivateMsg id = " + count);
        // Passes the count straight to the store; the log label does not match this action.
        privateMsgDb.setAsyncWaitingSynchronousMsgCount(count);
    }

    @Override
    public void setMasterBlock(boolean isOpen) {
        MLog.info(TAG, "updatePrivateMsgSwitch open = " + isOpen);
        PrivateMsgProtocols.PrivateMsgCountReq req = new PrivateMsgProtocols.PrivateMsgCountReq();
        req.pageIndex = Uint32.toUInt(isOpen ? 1 : 2);
        encodeProto(req);
    }

    @Override
    public void queryConversation(String conversationId) {
        MLog.info(TAG, "updateReadByConversationId conversationId = " + conversationId);
        // The query result is delivered by the store, not returned here.
        privateMsgDb.queryMsgByConversation(conversationId);
    }

    /**
     * Requests the next sync page of 100 using the seqId given by the caller, unlike
     * startSynchronous, which uses maxMsgSeqId. When isEndPage is true, it returns without sending
     * anything.
     */
    void requestSynchronousPrivateMsg(long maxId, long seqId, boolean isEndPage) {
        MLog.info(this, "synchronousPrivateMsgFromUid fromUid = " + maxId + ", seqid = " + seqId + "isEnd = " + isEndPage);
        if (isEndPage) {
            return;
        }
        PrivateMsgProtocols.SynchronousPrivateMsgReq req = new PrivateMsgProtocols.SynchronousPrivateMsgReq();
        req.pageCount = Uint32.toUInt(100);
        req.seqId = new Uint64(seqId);
        req.fromUid = new Uint64(maxId);
        // Paged requests are always tagged SYNCHRONOUS, whatever tag started the sync.
        req.extendInfo.put("tag", SynchronousTag.SYNCHRONOUS.name());
        encodeProto(req);
    }

    /**
     * Tags other than PROFILE start a sync at once. PROFILE calls are debounced: any waiting post
     * is removed and reposted with the time left on the timer. For example, with timer length D,
     * last run at T and a call at T+x, the sync runs after D-x, or immediately once x ≥ D.
     */
    public void synchronousPrivateMsg(SynchronousTag tag) {
        MLog.info(this, "synchronousPrivateMsg");
        if (tag == null || tag != SynchronousTag.PROFILE) {
            startSynchronous(tag, 0);
            return;
        }
        if (profileSyncRunnable == null) {
            profileSyncRunnable = new ProfileSyncRunnable(new DelayTimer(1000 * 5000));
        }
        mainHandler.removeCallbacks(profileSyncRunnable);
        // The timer is restarted only when the runnable runs, so repeated calls before then keep
        // shrinking the wait instead of resetting it.
        long delay = profileSyncRunnable.delayTimer.getRemainingDelay();
        MLog.verbose(TAG, "synchronousPrivateMsg tag = " + tag + ", delay = " + delay);
        mainHandler.postDelayed(profileSyncRunnable, delay);
    }

    @Override
    public void startSynchronous(SynchronousTag tag, long fromUid) {
        MLog.info(this, "synchronousPrivateMsgFromUid uid = " + fromUid + ", mMaxMsgSeqId = " + maxMsgSeqId);
        PrivateMsgProtocols.SynchronousPrivateMsgReq req = new PrivateMsgProtocols.SynchronousPrivateMsgReq();
        req.pageCount = Uint32.toUInt(100);
        req.seqId = new Uint64(maxMsgSeqId);
        req.fromUid = new Uint64(fromUid);
        req.extendInfo.put("tag", tag.name());
        encodeProto(req);
    }

    @Override
    public PrivateMsgInfo createMsg(String conversationId, String text, boolean ignoreIfSameWithLatest) {
        MLog.info(TAG, "insertInfoMsg id = " + conversationId + ", info = " + text + ", egnoreIfSameWithLatest = " + ignoreIfSameWithLatest);
        PrivateMsgInfo msgInfo = new PrivateMsgInfo();
        msgInfo.msgText = text;
        msgInfo.privateMsgType = PrivateMsgInfo.PrivateMsgType.INFO_MSG;
        msgInfo.readStatus = 1;
        msgInfo.msgStatus = 0;
        msgInfo.mTime = System.currentTimeMillis();
        msgInfo.conversation_id = conversationId;
        msgInfo.tempId = msgInfo.mTime + ":" + msgInfo.privateMsgType;
        msgInfo.errorCode = PrivateMsgInfo.ErrorCode.SUCCESS;
        privateMsgDb.saveMsg(conversationId, msgInfo, ignoreIfSameWithLatest);
        return msgInfo;
    }

    @Override
    public PrivateMsgInfo rePublishMsg(PrivateMsgInfo info) {
        MLog.info(this, "publishPrivateMsg msg = " + info);
        if (info == null || info.fromUid == 0 || info.toUid == 0
                || info.privateMsgType != PrivateMsgInfo.PrivateMsgType.PRIVATE_MSG
                || info.msgStatus != 0 || info.isSend != 1) {
            return null;
        }
        info.sendStatus = 2;
        // Rebuilt from the original mTime, so a resend carries the same temporary id as the first
        // publish, for example "5000:42" again.
        info.tempId = info.mTime + ":" + info.toUid;
        info.isResend = true;
        privateMsgDb.updateMsgWithFields(info, null, new RePublishCallback(PrivateMsgCoreImpl.this));
        return info;
    }

    /**
     * resultCode 0 is success. Both outcomes notify listeners with the queried uid, carried in
     * seqId, and the server's accepted flag.
     */
    private void handleQueryBlockSwitchResult(PrivateMsgProtocols.PrivateMsgAckRsp rsp) {
        MLog.info(TAG, "handleQueryBlockSwitchResult rsp.result = " + rsp.resultCode.intValue()
                + ", rsp.queryUid = " + rsp.seqId.longValue() + ", rsp.isOpen = " + rsp.accepted);
        if (rsp.resultCode.intValue() == 0) {
            notifyCoreEvent(IPrivateMsgClient.class, "onQueryBlockSwitch", true, rsp.seqId.longValue(), rsp.accepted);
        } else {
            notifyCoreEvent(IPrivateMsgClient.class, "onQueryBlockSwitch", false, rsp.seqId.longValue(), rsp.accepted);
        }
    }

    /**
     * On success the cached master switch is overwritten only when the queried uid is the current
     * user; listeners are told either way. A non-zero result raises an alert and a failure
     * notification.
     */
    private void handleQueryMasterSwitchResult(PrivateMsgProtocols.PrivateMsgStatusRsp rsp) {
        MLog.info(TAG, "handleQueryMasterSwitchResult rsp.result = " + rsp.resultCode.intValue()
                + ", rsp.queryUid = " + rsp.seqId.longValue() + ", rsp.isOpen = " + rsp.readFlag);
        if (rsp.resultCode.intValue() == 0) {
            if (rsp.seqId.longValue() == CoreManager.getAuthCore().getUserId()) {
                saveMasterSwitch(rsp.readFlag);
            }
            notifyCoreEvent(IPrivateMsgClient.class, "onQueryPrivateMsgSwitch", true, rsp.seqId.longValue(), rsp.readFlag);
        } else {
            sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.PM_QUERY_BLOCK_FAIL, null,
                    rsp.getMaxType().intValue(), rsp.getMinType().intValue(), "rsp.result = " + rsp.resultCode.intValue()
                    + ", rsp.queryUid = " + rsp.seqId.longValue(), null, true);
            notifyCoreEvent(IPrivateMsgClient.class, "onQueryPrivateMsgSwitch", false, rsp.seqId.longValue(), rsp.readFlag);
        }
    }

    /**
     * In this reply, deletedCount carries the result code (0 means success), and resultCode == 1
     * means the switch is open. For example, deletedCount 0 with resultCode 2 reports success with
     * the switch closed.
     */
    private void handleBlockSwitchResult(PrivateMsgProtocols.PrivateMsgDeleteRsp rsp) {
        MLog.info(TAG, "handleBlockSwitchResult rsp.result = " + rsp.deletedCount.intValue() + ", rsp.blockUid = " + rsp.seqId.longValue()
                + ", rsp.open = " + rsp.resultCode.intValue());
        if (rsp.deletedCount.intValue() == 0) {
            notifyCoreEvent(IPrivateMsgClient.class, "onUpdateBlockSwitch", true, rsp.seqId.longValue(), rsp.resultCode.intValue() == 1);
        } else {
            sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.PM_BLOCK_SOMEONE_FAIL, null,
                    rsp.getMaxType().intValue(), rsp.getMinType().intValue()
                    , "rsp.result = " + rsp.deletedCount.intValue() + ", rsp.blockUid " + rsp.seqId.longValue(), null, true);
            notifyCoreEvent(IPrivateMsgClient.class, "onUpdateBlockSwitch", false, rsp.seqId.longValue(), rsp.resultCode.intValue() == 1);
        }
    }

    /**
     * unreadCount carries the result (0 means success) and totalCount the switch (1 means open).
     * Only success writes the new value to the cache and the pref.
     */
    private void handleMasterBlockSwitchResult(PrivateMsgProtocols.PrivateMsgCountRsp rsp) {
        MLog.info(TAG, "handleMasterBlockSwitchResult rsp.result = " + rsp.unreadCount.intValue() + ", rsp.open = " + rsp.totalCount.intValue());
        if (rsp.unreadCount.intValue() == 0) {
            saveMasterSwitch(rsp.totalCount.intValue() == 1);
            notifyCoreEvent(IPrivateMsgClient.class, "onUpdateMasterBlockSwitch", true, rsp.totalCount.intValue() == 1);
            MLog.info(TAG, "handleMasterBlockSwitchResult mIsMasterSwitchOpen = " + masterSwitchOpen);
        } else {
            sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.PM_UPDATE_SWITCH_FAIL, null,
                    rsp.getMaxType().intValue(), rsp.getMinType().intValue(), "rsp.result = " + rsp.unreadCount.intValue(), null, true);
            notifyCoreEvent(IPrivateMsgClient.class, "onUpdateMasterBlockSwitch", false, rsp.totalCount.intValue() == 1);
        }
    }

    /**
     * The pending-message key is taken from resultCode, while the send outcome is read from
     * msgType inside updateSendingPrivateMsg.
     */
    private void handlePublishPrivateMsgResult(PrivateMsgProtocols.PrivateMsgSendRsp rsp) {
        MLog.info(this, "handlePublishPrivateMsgResult rsp.result = " + rsp.msgType.intValue() + ", rsp.seqid = " + rsp.fromUid.longValue()
                + ", rsp.errorMsg = " + rsp.errorInfo);
        updateSendingPrivateMsg(rsp.resultCode.intValue(), rsp, null);
    }

    /**
     * Builds a ProtocolAlertEvent for PROTOCOL or a FuncAlertEvent for FUNCTION; any other type
     * returns with no event. It then sets the description and reported flag and copies each params
     * entry into the event's extras. A null params map skips the copy.
     */
    private void sendAlertEvent(AlertEvent.AlertEventType type, AlertEvent.AlertEventErrorType errorType, FuncAlertEvent.UgcFunction function,
                                int protocolType, int reason, String description, Map<String, String> params, boolean isOnLine) {
        AlertEvent event = null;
        if (type == AlertEvent.AlertEventType.PROTOCOL) {
            event = new ProtocolAlertEvent(protocolType, reason, errorType);
        } else if (type == AlertEvent.AlertEventType.FUNCTION) {
            event = new FuncAlertEvent(function, errorType);
        }
        if (event == null) {
            return;
        }
        event.setDescription(description);
        event.setReported(isOnLine);
        if (params == null) {
            return;
        }
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = params.get(key);
            event.putExtra(key, value);
        }
    }

    /**
     * Settles one pending send. With a response: msgType 0 is success, storing the server seqId
     * from fromUid with sendStatus 1. 508 also counts as delivered (sendStatus 1) but with
     * BE_BLOCKED. Any other code means failure, with sendStatus 0 and UNKOWN_ERROR, and 500 to 504
     * also raise an alert; for example, 503 gives failure plus an alert, while 505 gives failure
     * only. A null response (timeout) sets sendStatus 0 and leaves errorCode as it was.
     */
    private void updateSendingPrivateMsg(int tempId, final PrivateMsgProtocols.PrivateMsgSendRsp rsp, final String errorMessage) {
        final PrivateMsgInfo info = pendingSendMsgs.remove(tempId);
        // The assertion only matters in debug builds; otherwise a missing entry returns quietly.
        com.garvato.business.assertion.DebugAssert.assertTrueInDebug(info != null);
        if (info == null) {
            return;
        }
        boolean currentResult = false;
        if (rsp != null) {
            if (rsp.msgType.intValue() == 0) {
                currentResult = true;
                info.seqId = rsp.fromUid.longValue();
                info.sendStatus = 1;
                info.errorCode = PrivateMsgInfo.ErrorCode.SUCCESS;
            } else if (rsp.msgType.intValue() == 508) {
                currentResult = true;
                info.sendStatus = 1;
                info.errorCode = PrivateMsgInfo.ErrorCode.BE_BLOCKED;
            } else {
                currentResult = false;
                info.sendStatus = 0;
                info.errorCode = PrivateMsgInfo.ErrorCode.UNKOWN_ERROR;
                if (rsp.msgType.intValue() == 500
                        || rsp.msgType.intValue() == 501
                        || rsp.msgType.intValue() == 502
                        || rsp.msgType.intValue() == 503
                        || rsp.msgType.intValue() == 504) {
                    sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.SEND_PM_FAIL, null,
                            rsp.getMaxType().intValue(), rsp.getMinType().intValue(), "rsp.result = " + rsp.msgType.intValue(), null, true);
                }
            }
        } else {
            MLog.error(TAG, "updateSendingPrivateMsg errorMsg = " + (rsp == null ? errorMessage : rsp.errorInfo));
            info.sendStatus = 0;
        }
        MLog.verbose(TAG, "updateSendingPrivateMsg publishResult = " + currentResult);
        final boolean publishResult = currentResult;
        // Only these two columns are rewritten, so other stored fields of the message keep the
        // values written at publish.
        List<String> options = new ArrayList<String>();
        options.add("seq_id");
        options.add("send_status");
        privateMsgDb.updateMsgWithFields(info, options, new UpdateSendingCallback(this, errorMessage, rsp, publishResult));
    }

    /**
     * Debounces broadcast notices to one BROADCAST sync per timer window. For example, with a run
     * at T, a notice at T+300 posts after 700; another at T+500 replaces that post and waits 500.
     */
    private void handlePrivateMsgBroadcastRsp(PrivateMsgProtocols.PrivateMsgBroadcastRsp rsp) {
        MLog.info(this, "handlePrivateMsgBroadcastRspRsp rsp.fromuid = " + rsp.fromUid.intValue());
        if (broadcastSyncRunnable == null) {
            broadcastSyncRunnable = new TagSyncRunnable(new DelayTimer(1000 * 1), SynchronousTag.BROADCAST);
        }
        mainHandler.removeCallbacks(broadcastSyncRunnable);
        long delay = broadcastSyncRunnable.delayTimer.getRemainingDelay();
        MLog.verbose(TAG, "handlePrivateMsgBroadcastRspRspResult delay = " + delay);
        mainHandler.postDelayed(broadcastSyncRunnable, delay);
    }

    /**
     * On result 0, the page's messages are written to the store, limited to the listed columns,
     * and SynchronousRspCallback gets the response. A page with pageCount 1 and seqId 0 is skipped
     * without a write. A non-zero result logs and raises a sync alert, and no further page is
     * requested from here.
     */
    private void handleSynchronousPrivateMsgRsp(PrivateMsgProtocols.SynchronousPrivateMsgRsp rsp) {
        MLog.info(this, "handleSynchronousPrivateMsgRsp rsp.result = " + rsp.result.intValue() + ", rsp.isEndPage = " + rsp.pageCount.intValue()
                + ", rsp.seqid = " + rsp.seqId.longValue() + ", rsp.errorInfo = " + rsp.errorInfo + ", rsp.fromuid = " + rsp.fromUid.intValue()
                + ", rsp.privateMsgs.size = " + rsp.privateMsgs.size());
        if (rsp.result.intValue() == 0) {
            if (!(rsp.pageCount.intValue() == 1 && rsp.seqId.longValue() == 0)) {
                List<String> options = new ArrayList<String>();
                options.add("seq_id");
                options.add("mtime");
                options.add("from_uid");
                options.add("to_uid");
                options.add("msg_text");
                options.add("send_status");
                options.add("is_send");
                privateMsgDb.updateMsgListWithFields(PrivateMsgInfo.translateFromPrivateMsgList(rsp.privateMsgs),
                        options, new SynchronousRspCallback(this, rsp));
            }
        } else {
            MLog.error(TAG, "handleSynchronousPrivateMsgRspResult errorMsg = " + rsp.errorInfo);
            String description = "rsp.result = " + rsp.result.intValue()
                    + ", rsp.fromUid.longValue() = " + rsp.fromUid.longValue()
                    + ", rsp.seqid.longValue() = " + rsp.seqId.longValue()
                    + ", rsp.errorInfo " + rsp.errorInfo;
            sendAlertEvent(AlertEvent.AlertEventType.PROTOCOL, AlertEvent.AlertEventErrorType.SYNC_PM_FAIL, null,
                    rsp.getMaxType().intValue(), rsp.getMinType().intValue(), description, null, true);
        }
    }

    /**
     * PrivateMsgListRsp replies are routed here and have no effect.
     */
    private void handleIgnoredRsp(PrivateMsgProtocols.PrivateMsgListRsp rsp) {

    }

    /**
     * Each sync request carries the tag's name() in extendInfo under "tag", so renaming a constant
     * changes what is sent.
     */
    public enum SynchronousTag {
        /**
         * 定时同步
         */
        PROFILE,
        /**
         * 广播同步消息
         */
        BROADCAST,
        SYNCHRONOUS,
        SYNCHRONOUS_SOME_ONE,
        /**
         * 数据库准备
         */
        DB_READY
    }


    /**
     * Measures time left in a window on SystemClock.uptimeMillis, the same clock
     * Handler.postDelayed uses. startUptime is 0 until the first restart, so the first remaining
     * delay is the length minus uptime since boot, clamped at 0. For example, a length of 1000
     * with uptime 60000 gives 0.
     */
    private static class DelayTimer {

        private long startUptime;

        private long delayMillis;

        public DelayTimer(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        /**
         * Never negative: once the window has passed, this returns 0 and the post runs at the next
         * loop turn.
         */
        public long getRemainingDelay() {
            long now = SystemClock.uptimeMillis();
            long passedTime = now - startUptime;
            long remaining = delayMillis - passedTime;
            return Math.max(0, remaining);
        }

        public void restart() {
            startUptime = SystemClock.uptimeMillis();
        }
    }

    /**
     * Restarts its timer before syncing, so the next window is measured from this run. The tag is
     * passed back to synchronousPrivateMsg, which sends it straight to startSynchronous for any
     * tag other than PROFILE.
     */
    private class TagSyncRunnable implements Runnable {
        SynchronousTag tag;
        DelayTimer delayTimer;

        TagSyncRunnable(DelayTimer delayTimer, SynchronousTag tag) {
            this.tag = tag;
            this.delayTimer = delayTimer;
        }

        @Override
        public void run() {
            MLog.info(TAG, "SynchronousPrivateMsgRunnable run");
            delayTimer.restart();
            PrivateMsgCoreImpl.this.synchronousPrivateMsg(tag);
        }
    }

    /**
     * Calls startSynchronous directly rather than synchronousPrivateMsg, so a run never reposts
     * itself. A later PROFILE request is timed from this restart.
     */
    private class ProfileSyncRunnable implements Runnable {
        DelayTimer delayTimer;

        ProfileSyncRunnable(DelayTimer delayTimer) {
            this.delayTimer = delayTimer;
        }

        @Override
        public void run() {
            MLog.info(TAG, "SynchronousPrivateMsgRunnable run");
            delayTimer.restart();
            PrivateMsgCoreImpl.this.startSynchronous(SynchronousTag.PROFILE, 0);
        }
    }

    /**
     * Replaces the message for known codes: 500 to 504 share one text, and 505 and 510 share
     * another. Any other code returns msg unchanged, including null.
     */
    static class ErrorMessages {
        public static String getErrorMessage(int messageType, String msg) {
            switch (messageType) {
                case 500:
                case 501:
                case 502:
                case 503:
                case 504:
                    msg = "未知错误";
                    break;
                case 505:
                case 510:
                    msg = "发送超过限制，加对方为好友，享无限畅聊";
                    break;
                default:
                    break;
            }
            return msg;
        }
    }

}
