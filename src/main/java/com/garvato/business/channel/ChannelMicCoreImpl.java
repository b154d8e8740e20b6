/*
 * Keeps the current channel's mic queue (an ordered uid list whose head holds the floor), the
 * multi-mic uid set, the controlled and disabled flags and the countdown deadlines, and updates
 * them from session mic events that ChannelMicHandler receives on the main looper. Permission
 * queries such as isTopMic, hasMicSpeakPermission and the can* methods read that state together
 * with the member, seat and auth cores. Join, leave, kick, drag and chorus requests go out through
 * the IProtoMgr session, and their results come back as operation-result events. onJoinChannel
 * must run on each channel entry, because it resets all of this state before the first sync event
 * arrives. For a user who is not on the mic, a multi-mic invite is a drag request tagged
 * "drag_invite", followed by an RxBus wait that the success result completes.
 */
package com.garvato.business.channel;

import android.os.Looper;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.jakewharton.rxrelay2.Relay;
import com.yy.mobile.RxBus;
import com.yy.mobile.YYHandler;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.channel.event.UserIdListEvent;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.report.ReportCore;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.ixnofen.R;
import com.bratevik.jni.YYSdk;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessMicEvent;
import com.bratevik.outlet.SessQuery;
import com.bratevik.outlet.SessRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 频道麦序、连麦及被控状态的管理类
 */
public class ChannelMicCoreImpl extends CoreClientBase implements ChannelUserService {
    /**
     * Written only by updateControlMicState. While true, it blocks hasMicSpeakPermission and
     * canDoubleMicTime, and it selects the controlled reason in getOpenMicFailedReason.
     */
    private boolean muted;// 主要是被控
    /**
     * Set from the disable mic event. While true, joinMic sends no join request and
     * notifyMicDragLimit shows the forbidden message instead of the drag-limit one.
     */
    private boolean disabled;// 是否禁麦
    /**
     * Queue order matters: index 0 is the head that isTopMic, cancelMultiMic and inviteJoinMic
     * rely on. updateMicList replaces this reference with the event's own list rather than copying
     * it.
     */
    private List<Long> micUids = new ArrayList<>();
    /**
     * Maps uid to an absolute deadline in milliseconds (currentTimeMillis plus seconds × 1000).
     * Most writers clear it first, so it usually holds one entry, for the head.
     */
    private LongSparseArray<Long> micTimeoutMap = new LongSparseArray<>(1);

    /**
     * Replaced as a whole by updateMultiMicList. inviteMultiMic refuses new invites once it holds
     * 10 uids.
     */
    private Set<Long> multiMicUids = new HashSet<>(1);

    /**
     * Created lazily as a BehaviorRelay, so a late subscriber still receives the last
     * UserIdListEvent pushed.
     */
    private Relay<Object> eventSubject;
    /**
     * Millisecond timestamp of when control began; 0 means no control period is being timed.
     * updateControlMicState uses it to push the other deadlines back.
     */
    private long muteStartTime;
    private MicControlHelper micControlHelper;
    /**
     * One shared instance is posted for every successful drag_invite result. It carries no uid.
     */
    private ChannelMicCoreImpl.DragInviteEvent dragInviteEvent = new ChannelMicCoreImpl.DragInviteEvent();
    // 每次进入频道时置为true
    private boolean topMicPending = false;
    // 进频道后是否已处理过首次麦序同步
    private boolean micSynced = false;

    /**
     * The handler is bound to the main looper, so session events, and the state changes they
     * cause, run on the main thread. registerAnnotatedClient wires up the onJoinChannel listener.
     */
    public ChannelMicCoreImpl() {
        handlerMgr.add(new ChannelMicHandler(Looper.getMainLooper()));
        micControlHelper = new MicControlHelper();
        CoreManager.registerAnnotatedClient(this);
    }

    @Override
    public boolean isOnMic() {
        // A uid of 0 is treated as having no signed-in user, so the answer is false.
        long uid = CoreManager.getAuthCore().getUserId();
        if (uid == 0)
            return false;
        else {
            return micUids.contains(uid);
        }
    }

    /**
     * True when the own uid sits in one of the first four queue slots. Example: micUids [7, 9, 3]
     * with own uid 3 matches at i = 2 and returns true; a uid found only at index 4 returns false.
     */
    @Override
    public boolean isInSubChannel() {
        final long uid = CoreManager.getAuthCore().getUserId();
        if (uid == 0) {
            return false;
        } else {
            final int topSubMaxNum = 4;
            for (int i = 0; i < topSubMaxNum; i++) {
                if (!FP.empty(micUids) && micUids.size() > i) {
                    if (micUids.get(i) == uid) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public boolean hasMicSpeakPermission() {
        // Outside mic-queue channels there is no queue to speak from, so the answer is false after
        // a warning.
        if (isMicQueueChannel(CoreManager.getGameVoiceSupport().getCurrentChannelInfo())) {
            final long uid = CoreManager.getAuthCore().getUserId();
            if (uid == 0) {
                MLog.warn("ChannelMicCoreImpl", "uid = 0");
            } else {
                // Being controlled blocks speaking. Otherwise, being head of the queue or being
                // in multi-mic qualifies.
                return !isControlled() && (isTopMic(uid) || isMultiMic(uid)) ;
            }
        } else {
            MLog.warn("ChannelMicCoreImpl", "hasMicSpeakPermission not mic queue");
        }
        return false;
    }

    /**
     * A channel counts as a mic-queue channel only when its info is present, its topSid is nonzero
     * and its mode is MicQueue_Mode.
     */
    private boolean isMicQueueChannel(ChannelInfo chinfo) {
        return chinfo != null && chinfo.topSid != 0 && chinfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
    }

    /**
     * Acts as a one-shot flag in mic-queue channels. The first call after onJoinChannel returns
     * true and clears the flag, so every later call returns false. In other channels the flag is
     * left unconsumed.
     */
    @Override
    public boolean isChannelLocked() {
        if (isMicQueueChannel(CoreManager.getGameVoiceSupport().getCurrentChannelInfo())) {
            boolean ret = topMicPending;
            topMicPending = false; // 当前查询结束后，reset
            return ret;
        }
        return false;
    }

    private boolean isControlled() {
        return this.muted;
    }

    @Override
    public boolean isUserOnMic(long uid) {
        // Checks against the user objects resolved from micUids by IChannelUserManager, not
        // against micUids directly.
        List<ChannelUserInfo> userList = getMicUsers();
        if (userList != null) {
            for (ChannelUserInfo user : userList) {
                if (uid == user.userId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isTopMic(long uid) {
        // An empty queue has no head, so this returns false for every uid.
        return !FP.empty(micUids) && micUids.get(0) == uid;
    }

    @Override
    public boolean canDoubleMicTime(long uid) {
        // Needs admin rights, the uid at the head of the queue and the head not under control.
        return CoreManager.getCore(IChannelMemberClient.class).isAdmin() && isTopMic(uid) && !muted;
    }

    @Override
    public boolean canInviteMultiMic(long uid) {
        // Inviting needs an admin, a non-empty queue (the request needs a head for mic_first) and
        // a target that is neither the head nor already in multi-mic.
        return CoreManager.getCore(IChannelMemberClient.class).isAdmin()
                && !FP.empty(micUids) && !isTopMic(uid) && !isMultiMic(uid);
    }

    @Override
    public boolean canCancelMultiMic(long uid) {
        return CoreManager.getCore(IChannelMemberClient.class).isAdmin()
                && !isTopMic(uid) && isMultiMic(uid);
    }

    /**
     * The check compares the seat user id from VipSeatApi with the given user.
     */
    @Override
    public boolean canAddToBossSeat(@NonNull ChannelUserInfo user) {
        // The seat user is already on the boss seat, so the answer is false. For others, it
        // follows whether the channel mic is open.
        if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() != user.userId) {
            return CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen();
        }
        return false;
    }

    @Override
    public boolean canKickOffMic(@NonNull ChannelUserInfo user) {
        // The seat user can be kicked whenever the channel mic is open, whether or not that user
        // is in the queue. Otherwise only queue members qualify, and then only if the member check
        // passes or the target is the caller.
        if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == user.userId &&
                CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen()) {
            return true;
        }
        boolean refresh = false;
        if (!micUids.contains(user.userId)) {
            return false;
        } else {
            final long channelId = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            final long myuid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            refresh = CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(channelId, myuid)
                    || CoreManager.getAuthCore().isMe(user.userId);
        }
        return refresh;
    }

    @Override
    public boolean canDragUserToMic(@NonNull ChannelUserInfo user) {
        // Dragging applies only to users who are neither in the queue nor the seat user.
        if (!micUids.contains(user.userId) &&
                CoreManager.getCore(VipSeatApi.class).getSeatUserId() != user.userId) {
            final long channelId = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            final long myuid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            return CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(channelId, myuid);
        } else {
            return false;
        }
    }

    @Override
    public void notifyMicList() {
        // Re-broadcasts the cached queue, timers and muted flag without waiting for a server
        // event.
        List<ChannelUserInfo> userList = getMicUsers();
        notifyCoreEvent(IMicClient.class, "onGetMicList", userList, micTimeoutMap, muted);
    }

    @Override
    public List<ChannelUserInfo> getMicUsers() {
        return CoreManager.getCore(IChannelUserManager.class).getUsersByUids(micUids);
    }

    @Override
    public void inviteMultiMic(final long topSid, final long uid) {
        // At 10 multi-mic users nothing is sent and only the full toast shows. A user already on
        // the mic gets the chorus invite directly.
        if (FP.size(multiMicUids) >= 10) {
            notifyMicFull();
        } else {
            if(isUserOnMic(uid)){
                inviteJoinMic(topSid,uid);
            }else {
                // A user not on the mic must first be dragged onto it. The "drag_invite" ctx lets
                // onRequestOperRes tell this request apart from other drags.
                dragUserToMic("drag_invite", topSid, uid);
                // Disposes any earlier wait for the same uid, so repeating the invite leaves only
                // one pending subscription. The event carries no uid, so one successful
                // drag_invite result completes every wait registered at that moment.
                disposeSubscription(dragInviteDisposables.get(uid));
                // 等待拖人上麦请求成功的事件
                Disposable subscribe = RxBus.getDefault().register(DragInviteEvent.class).firstElement()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new DisposeAction(this, uid))
                        .subscribe(new MicJoinConsumer(this, topSid, uid), new InviteErrorConsumer(this));
                // The key is the uid, and the entry replaces whatever the earlier invite for that
                // uid stored.
                dragInviteDisposables.put(uid, subscribe);
            }
        }
    }

    /**
     * 释放未结束的观察者
     *
     * @param subscription 观察者
     */
    void disposeSubscription(Disposable subscription) {
        // Handles null and already-disposed subscriptions without error.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void cancelMultiMic(long topSid, long uid) {
        // Without a head there is nothing to put in mic_first, so the call only logs.
        if (FP.empty(micUids)) {
            MLog.info("ChannelMicCoreImpl", "inviteJoinMicByAdmin mic empty");
            return;
        }
        SessRequest.SessAdminModChorusMic req = new SessRequest.SessAdminModChorusMic(topSid);
        // bAdd false with the current head as mic_first asks for invitee to be removed from
        // chorus. The "remove_join" ctx tags the request.
        req.bAdd = false;
        req.mic_first = micUids.get(0);
        req.invitee = uid;
        req.setCtx("remove_join");
        IProtoMgr.instance().getSess().sendRequest(req);
    }

    @Override
    public void disableUserTyping(@NonNull ChannelUserInfo user, boolean disable) {
        // The reason text becomes bytes through String.getBytes, which uses the platform default
        // charset.
        SessRequest.SessDisableUserTextReq req =
                new SessRequest.SessDisableUserTextReq(
                        user.topSid, user.subSid, disable, user.userId, " 管理员禁止打字".getBytes());
        IProtoMgr.instance().getSess().sendRequest(req);
    }

    /**
     * hasUserRole的反向操作，自己则下麦，否则踢出麦序
     *
     * @param ctx 操作来源
     * @param uid 对象
     */
    @Override
    public void kickOffMic(String ctx, long topSid, long uid) {
        // Targeting yourself becomes a normal leave that carries the same ctx. Any other uid
        // becomes a kick request.
        if (CoreManager.getAuthCore().isMe(uid)) {
            leaveMic(ctx, topSid);
        } else {
            final SessRequest.SessMicKickOffReq req = new SessRequest.SessMicKickOffReq(topSid, uid);
            req.setCtx(ctx);
            IProtoMgr.instance().getSess().sendRequest(req);
        }
    }

    @Override
    public void dragUserToMic(String ctx, long topSid, long uid) {
        // Dragging uses SessMicTuorenReq. Its ctx comes back in the operation result, where
        // "drag_invite" and limit handling depend on it.
        final SessRequest.SessBaseReq req = new SessRequest.SessMicTuorenReq(topSid, uid);
        req.setCtx(ctx);
        IProtoMgr.instance().getSess().sendRequest(req);
    }

    @Override
    public boolean joinMic(String ctx, long topSid) {
        ChannelInfo info = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // Without channel info the role falls to 0. The guest check below also requires info, so a
        // missing info skips that refusal.
        int role = info != null ? CoreManager.getCore(IChannelMemberClient.class).getMemberRole(info.topSid, info.subSid) : 0;
        // When guestJoinMaixu is set, a role below 100 is refused with both a notice and a toast.
        if (role < 100 && info != null && info.guestJoinMaixu) {
            CoreManager.getGameVoiceSupport().sendNotice(getContext2().getString(R.string.mic_forbidden_visitor));
            Toast.makeText(getContext2(), R.string.mic_forbidden_visitor, Toast.LENGTH_SHORT).show();
            return false;
        }
        // While the mic is disabled, no join request is sent. Members who pass isMemberOnMic drag
        // themselves on instead, and everyone else sees the forbidden message. Both paths return
        // false, even when a drag was sent.
        if (disabled) {
            // 禁麦时有权限的用户直接把自己拖上麦
            final long myuid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            if (CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(topSid, myuid)) {
                dragUserToMic(ctx, topSid, CoreManager.getAuthCore().getUserId());
            } else {
                CoreManager.getGameVoiceSupport().sendNotice(getContext2().getString(R.string.mic_forbidden));
                Toast.makeText(getContext2(), getContext2().getString(R.string.mic_forbidden), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        final SessRequest.SessBaseReq req = new SessRequest.SessMicJoinReq(topSid);
        req.setCtx(ctx);
        // True only means sendRequest returned 0. Whether the server accepted the join shows up
        // later as a mic event.
        return IProtoMgr.instance().getSess().sendRequest(req) == 0;
    }

    @Override
    public void doubleMicTime(String ctx, long topSid) {
        final SessRequest.SessMicDoubleTimeReq req = new SessRequest.SessMicDoubleTimeReq(topSid);
        req.setCtx(ctx);
        IProtoMgr.instance().getSess().sendRequest(req);
    }

    /**
     * reflect {@link #joinMic}
     */
    @Override
    public boolean leaveMic(String ctx, long topSid) {
        // Success has the same meaning as in joinMic: the send returned 0.
        final SessRequest.SessBaseReq req = new SessRequest.SessMicLeaveReq(topSid);
        req.setCtx(ctx);
        return IProtoMgr.instance().getSess().sendRequest(req) == 0;
    }

    /**
     * Only logs. The new queue itself arrives through the same event's isMicListChanged branch.
     */
    private void notifyAddMic(long uid) {
        MLog.info("ChannelMicCoreImpl", "notifyAddMic %d", uid);
    }

    private void notifyAddMicBatch(List<Long> uids) {
        MLog.info("ChannelMicCoreImpl", "notifyAddMic");
    }

    /**
     * A user who is not logged in is matched by anonymous uid, so timeout, kick and leave events
     * still reach anonymous listeners.
     */
    private boolean isMe(long uid) {
        return CoreManager.getAuthCore().isLogined() ? CoreManager.getAuthCore().isMe(uid) : CoreManager.getAuthCore().getAnonymousUid() == uid;
    }

    /**
     * Null lists and null elements never match, so a null list returns false.
     */
    private boolean containsMe(Collection<Long> uidList) {
        if (uidList != null) {
            for (Long uid : uidList) {
                if (uid != null && isMe(uid)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateMicList(List<Long> micList) {
        // The head status must be read before micUids is replaced, or losing the head position
        // could not be detected.
        boolean bWasMic = isSelfTopMic();// 判断麦上变化时用
        // An empty or null list clears both the queue and all countdowns. Otherwise the event's
        // list becomes the queue.
        if (micList == null || micList.isEmpty()) {
            micUids.clear();
            micTimeoutMap.clear();
            MLog.info("ChannelMicCoreImpl", "updateMicList micTimeoutMap");
        } else {
            micUids = micList;
        }
        // Runs even for a null list. containsMe(null) is false, so the control start time is
        // dropped in that case too.
        resetMuteStartTime(micList);
        // Mic state is re-checked only when the caller was the head and is now absent from the
        // queue.
        if (bWasMic) {
            if (!containsMe(micList)) {
                requestMicRefresh();
            }
        }
        List<ChannelUserInfo> users = getMicUsers();
        // Listeners get the update through both IMicClient and the RxUtils "onGetMicList" channel.
        notifyCoreEvent(IMicClient.class, "onGetMicList", users, micTimeoutMap, muted);
        RxUtils.instance().push("onGetMicList", users);
    }

    /**
     * 重置被控制时间
     *
     * @param micList 麦上人
     */
    private void resetMuteStartTime(List<Long> micList) {
        if (muteStartTime > 0 && !containsMe(micList)) {
            muteStartTime = 0;
        }
    }

    /**
     * 是否属于连麦
     */
    private boolean isMultiMic(long uid) {
        return multiMicUids.contains(uid);
    }

    private void updateMultiMicList(List<Long> uids) {
        MLog.info("ChannelMicCoreImpl", "updateMultiMicList size:%d", FP.size(uids));
        // Membership before and after is computed before the set is cleared, since the old
        // contents are needed for the comparison.
        boolean isMultiMic = containsMe(multiMicUids);
        boolean needMulti = containsMe(uids);
        multiMicUids.clear();
        if (uids != null && !uids.isEmpty()) {
            multiMicUids.addAll(uids);
        }
        notifyCoreEvent(IMicClient.class, "onChangeMultiMic");
        // Joining multi-mic refreshes mic state unconditionally. Being absent from the new list
        // goes through requestMicRefresh, which acts only when the mic cannot open. Staying in
        // does nothing.
        if (needMulti) {
            if (!isMultiMic) {
                refreshMicState();
            }
        } else {
            requestMicRefresh();
        }

        // Subscribers of getMultiMicUids get the new membership after every update, even when it
        // is empty.
        getEventSubject().accept(new UserIdListEvent(FP.getSnapshot(multiMicUids)));
    }

    /**
     * 更新被控状态
     */
    private void updateControlMicState(boolean isControlled, long leftTime) {
        // Starting control records the start time and refreshes mic state for the head. Ending
        // control only adjusts timers when a start time was recorded; otherwise only
        // onMicMuteChanged fires.
        this.muted = isControlled;// 主要是被控
        if (isControlled) {
            muteStartTime = System.currentTimeMillis();
            this.micControlHelper.refreshMic();
        } else {
            // 倒计时扣除被控的时间
            if (muteStartTime > 0) {
                // The first entry gets now + leftTime × 1000. Each later positive deadline moves
                // back by the control's length. Example: control lasted 20 s and leftTime is 30,
                // so index 0 becomes now + 30000 and a later deadline T becomes T + 20000. Indices
                // follow LongSparseArray key order.
                int length = micTimeoutMap.size();
                if (length > 0) {
                    micTimeoutMap.setValueAt(0, System.currentTimeMillis() + leftTime * 1000);
                    MLog.info("ChannelMicCoreImpl", "updateControlMicState first micTimeoutMap");
                    if (length > 1) {
                        for (int i = 1; i < length; i++) {
                            Long t = micTimeoutMap.valueAt(i);
                            if (t != null && t > 0) {
                                micTimeoutMap.setValueAt(i, t + System.currentTimeMillis() - muteStartTime);
                            }
                        }
                    }
                }
                muteStartTime = 0;
                notifyCoreEvent(IMicClient.class, "onMicTimeChanged", micTimeoutMap);
                // The mic is closed here only if the caller is the head and the mic is currently
                // open.
                this.micControlHelper.releaseMicIfOpen();
            }
        }
        notifyCoreEvent(IMicClient.class, "onMicMuteChanged", isControlled);
    }

    /**
     * A uid of 0 means no one is signed in and never counts as the head.
     */
    public boolean isSelfTopMic() {
        long uid = CoreManager.getAuthCore().getUserId();
        if (uid == 0) {
            return false;
        }
        return isTopMic(uid);
    }

    /**
     * The native query result must be at least 10 bytes long to be unmarshalled. Below that, the
     * timers are left alone and an error is logged.
     */
    private void notifySyncMic(List<Long> uids) {
        byte[] retData = YYSdk.queryInfo(1, 1, (int) CoreManager.getGameVoiceSupport().getCurrentTopSid());
        if (retData != null && retData.length >= 10) {
            SessQuery.SessMicInfo res = new SessQuery.SessMicInfo();
            res.unmarshall(retData);
            // 计时重新取第一个麦
            micTimeoutMap.clear();
            if (uids != null && uids.size() > 0) {
                micTimeoutMap.put(uids.get(0), System.currentTimeMillis() + res.time * 1000);
            }
            MLog.info("ChannelMicCoreImpl", "notifySync size:%d", FP.size(uids));
        } else {
            MLog.error("ChannelMicCoreImpl", "on join channel, query mic info failed");
        }
        // Only the first sync after onJoinChannel may request a full mic list, and only if the
        // caller is in it. micSynced is set either way, so this happens at most once per channel
        // entry.
        if(!micSynced){
            if (containsMe(uids)) {
                // 自己在麦上时主动请求一次麦列表
                requestMicList();
            }
            micSynced = true;
        }
    }

    /**
     * Removes the expired uid's countdown and fires onChangeMyTopMic(false) whichever uid timed
     * out. Mic state is re-checked only for the caller.
     */
    private void notifyMicTimeout(long uid) {
        micTimeoutMap.remove(uid);
        MLog.info("ChannelMicCoreImpl", "notifyMicTimeout %d", uid);
        notifyCoreEvent(IMicClient.class, "onChangeMyTopMic", false);
        if (isMe(uid)) {
            requestMicRefresh();
        }
        MLog.debug("ChannelMicCoreImpl", "notifyMicTimeout uid=%d", uid);
    }

    /**
     * Runs before the handler applies the event's list change, so micUids still holds the queue
     * from before the clear.
     */
    private void clearMicByAdmin() {
        if (containsMe(micUids)) {
            micTimeoutMap.clear();
            MLog.info("ChannelMicCoreImpl", "notifyClearMic");
            CoreManager.getGameVoiceSupport().sendNotice(getContext2().getString(R.string.mic_removed_by_admin));
            requestMicRefresh();
        }
    }

    /**
     * The countdown is removed for any kicked uid. The notice and the mic refresh apply only to
     * the caller.
     */
    private void notifyKickedFromMic(long adminUid, long uid) {
        micTimeoutMap.remove(uid);
        if (isMe(uid)) {
            showKickMessage("您已被管理员抱下麦「查看管理员」", adminUid);
            requestMicRefresh();
        }
    }

    private void showKickMessage(String msgStr, long uid) {
        // The message is posted 150 ms later through ICoreDispatcher instead of being sent right
        // away.
        CoreManager.getCore(ICoreDispatcher.class).postDelayed(new SendMessageTask(this, msgStr, uid), 150L);
    }

    private Relay<Object> getEventSubject() {
        if (eventSubject == null) {
            eventSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
        }
        return eventSubject;
    }

    /**
     * Null events and self-drags (uid equals admin_uid) are ignored. When the caller is dragged, a
     * notice naming the admin is shown and UP_MIC is reported. Other targets first have their user
     * info fetched, then DragAdminNotifier handles it.
     */
    private void onMicDragged(SessMicEvent.ETSessMicDrag rawData) {
        if (rawData == null) {
            return;
        }
        if (rawData.uid == rawData.admin_uid) {
            return;
        }
        if (isMe(rawData.uid)) {
            CoreManager.getGameVoiceSupport().sendNotice("您已被管理员抱上麦了「查看管理员」", rawData.admin_uid);
            CoreManager.getCore(ReportCore.class).reportEvent(YypReport.EventType.UP_MIC, rawData.uid);
        } else {
            CoreManager.getUserCore().fetchUserInfo(rawData.uid).subscribe(new DragAdminNotifier(this, rawData), new DragNotifyErrorConsumer(this));
        }
    }

    /**
     * The checks run in order. Missing info gives the initialization message. In a mic-queue
     * channel, a member passing isMemberOnMic gets the common reason, a controlled head gets the
     * controlled reason, an uncontrolled head gets the common reason, and a non-head gets the
     * disabled tip. Other modes get the common reason.
     */
    @Override
    public String getOpenMicFailedReason() {
        ChannelInfo info = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if(info == null){
            return "频道信息尚未初始化完成..";
        }else {
            String result;
            if (info.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
                if (CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(info.topSid, info.subSid)) {
                    result = getContext2().getString(R.string.open_mic_failed_common_reason);
                }else if(isSelfTopMic()){
                    if(muted){
                        result = getContext2().getString(R.string.open_mic_failed_controlled_reason);
                    }else {
                        result = getContext2().getString(R.string.open_mic_failed_common_reason);
                    }
                }else {
                    result = getContext2().getString(R.string.mic_disable_tips);
                }
            } else {
                result = getContext2().getString(R.string.open_mic_failed_common_reason);
            }
            return result;
        }

    }

    /**
     * updateMicState is requested only when GameVoiceStateCore reports that the mic cannot open.
     */
    private final void requestMicRefresh() {
        if (!isMicEnabled()) {
            CoreManager.getGameVoiceSupport().updateMicState();
        }
    }

    private final boolean isMicEnabled() {
        return CoreManager.getCore(GameVoiceStateCore.class).canOpenMic();
    }

    /**
     * Unlike requestMicRefresh, this always asks for a mic state update.
     */
    private final void refreshMicState() {
            CoreManager.getGameVoiceSupport().updateMicState();
    }

    /**
     * 连麦用户uid列表变化的观察流
     */
    @Override
    public io.reactivex.Observable<List<Long>> getMultiMicUids() {
        // Pushes the current snapshot first, so the BehaviorRelay replays it at once to this new
        // subscriber. Events then pass ChannelEventPredicate and UidListExtractor, and hide()
        // keeps callers from casting back to the relay.
        getEventSubject().accept(new UserIdListEvent(FP.getSnapshot(multiMicUids)));
        return getEventSubject().filter(new ChannelEventPredicate(this))
                .ofType(UserIdListEvent.class)
                .map(new UidListExtractor(this))
                .hide();
    }

    private void notifyMicDragLimit() {
        // When the mic is disabled, a drag limit is shown as the forbidden message with a toast;
        // otherwise only the drag-limit notice is sent.
        if (disabled) {
            CoreManager.getGameVoiceSupport().sendNotice(getContext2().getString(R.string.mic_forbidden));
            Toast.makeText(getContext2(), getContext2().getString(R.string.mic_forbidden), Toast.LENGTH_SHORT).show();
        } else
            CoreManager.getGameVoiceSupport().sendNotice(getContext2().getString(R.string.mic_drag_limit));
    }

    final void inviteJoinMic(long chatId, long uid) {
        // This has the same precondition as cancelMultiMic: with no head there is nothing to put
        // in mic_first.
        if (FP.empty(micUids)) {
            MLog.info("ChannelMicCoreImpl", "inviteJoinMicByAdmin mic empty");
            return;
        }
        // Like cancelMultiMic, but with bAdd true and ctx "invite_join", so the same chorus
        // request adds the invitee next to the current head.
        SessRequest.SessAdminModChorusMic req = new SessRequest.SessAdminModChorusMic(chatId);
        req.bAdd = true;
        req.mic_first = micUids.get(0);
        req.invitee = uid;
        req.setCtx("invite_join");
        IProtoMgr.instance().getSess().sendRequest(req);
    }

    /**
     * Marker event with a private constructor, so only this class creates the instance that
     * inviteMultiMic waits for.
     */
    static final class DragInviteEvent {
        private DragInviteEvent() {
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        // Clears every per-channel flag, list and timer. Entry re-arms the one-shot
        // isChannelLocked flag and allows one full mic-list request on the first sync.
        muted = false;
        disabled = false;
        micTimeoutMap.clear();
        micUids.clear();
        multiMicUids.clear();
        topMicPending = true;
        micSynced = false;
    }

    private void onMicOperaFailed(SessMicEvent.ETSessMicOperaFailed rawData) {

    }

    private void notifyMultiMicLimit() {
        CoreManager.getGameVoiceSupport().sendNotice(getContext2().getString(R.string.mic_mulit_limit));
    }

    /**
     * 加入或退出连麦时的通知
     *
     * @param target 目标用户
     * @param notify true为连麦，false为下麦
     */
    private void notifyMultiMicPush(long target, boolean notify) {
        if (notify) {
            if (CoreManager.getAuthCore().isMe(target)) {
                CoreManager.getGameVoiceSupport().sendNotice("您已被管理员加入连麦，点击右下角开麦");
            } else {
                CoreManager.getGameVoiceSupport().sendNotice(String.format("%s加入连麦", getDisplayName(target)));
            }
        } else {
            if (CoreManager.getAuthCore().isMe(target)) {
                CoreManager.getGameVoiceSupport().sendNotice("您已被管理员取消连麦");
            } else {
                CoreManager.getGameVoiceSupport().sendNotice(String.format("%s退出了连麦", getDisplayName(target)));
            }

        }
    }

    /**
     * Online users show their name cut to 10 characters when FP.size reports more than 10; for
     * example "abcdefghijkl" becomes "abcdefghij". Users who are not online show their uid as
     * text.
     */
    private String getDisplayName(long uid) {
        String displayName = null;
        ChannelUserInfo user = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(uid);
        if (user != null) {
            if (FP.size(user.name) > 10) {
                displayName = user.name.substring(0, 10);
            } else {
                displayName = user.name;
            }
        } else {
            displayName = String.valueOf(uid);
        }
        return displayName;
    }

    /**
     * Leaves a single countdown for uid. For example, leftTime 120 sets the deadline to now +
     * 120000. onChangeMyTopMic(true) fires whichever uid this is.
     */
    private void updateTopMicTime(long uid, int leftTime) {
        micTimeoutMap.clear();
        micTimeoutMap.put(uid, System.currentTimeMillis() + leftTime * 1000);
        notifyCoreEvent(IMicClient.class, "onMicTimeChanged", micTimeoutMap);
        notifyCoreEvent(IMicClient.class, "onChangeMyTopMic", true);
        MLog.info("ChannelMicCoreImpl", "notifyTopMicTime uid=%d leftTime=%d", uid, leftTime);
    }

    /**
     * The single countdown entry is keyed by leftTime, which the handler fills with the event's
     * uid, and its deadline is newTime seconds ahead. The self notice checks the same value.
     */
    private void updateDoubleTime(long uid, long leftTime, long newTime) {
        micTimeoutMap.clear();
        micTimeoutMap.put(leftTime, System.currentTimeMillis() + newTime * 1000);
        MLog.info("ChannelMicCoreImpl", "updateControlMicState notifyDoubleTime %d", leftTime);
        notifyCoreEvent(IMicClient.class, "onMicTimeChanged", micTimeoutMap);
        if (isMe(leftTime))
            CoreManager.getGameVoiceSupport().sendNotice(getContext2().getString(R.string.mic_double_my_time));
        MLog.debug("ChannelMicCoreImpl", "notifyDoubleTime uid=%d leftTime=%d", leftTime, newTime);
    }

    private void requestMicList() {
        long chatId = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        // Asks the server for the full queue of the current top channel. The answer returns as a
        // mic event.
        SessRequest.SessGetMicListReq reqgetmiclist = new SessRequest.SessGetMicListReq(chatId);
        IProtoMgr.instance().getSess().sendRequest(reqgetmiclist);
    }

    private void setDisabled(boolean disable) {
        disabled = disable;
    }

    /**
     * 处理麦序及连麦相关的会话事件
     */
    private class ChannelMicHandler extends YYHandler {

        ChannelMicHandler(Looper looper) {
            super(looper);
        }

        @MessageHandler(message = 20002)
        public void onUpdateMicOrder(SessMicEvent.ETSessMic et) {
            // Null events and events whose result is not 200 change no state.
            if (et == null) {
                MLog.warn("ChannelMicCoreImpl", "onUpdateMicOrder et null");
                return;
            }
            MLog.info("ChannelMicCoreImpl", "onUpdateMicOrder result type:%s, res:%d", et.mMicEvtType, et.getRes());
            if (et.getRes() != 200) {
                return;
            }
            // Each type is cast to its matching event subclass. The type-specific handling runs
            // before the list updates below, so it still sees the old queue.
            final int eventType = et.mMicEvtType;
            if (eventType == 5) {
                SessMicEvent.ETSessMicDisable disable = (SessMicEvent.ETSessMicDisable) et;
                setDisabled(disable.is_disable);
            } else if (eventType == 7) {
                SessMicEvent.ETSessMicDoubleTime ets = (SessMicEvent.ETSessMicDoubleTime) et;
                updateDoubleTime(ets.admin_uid, ets.uid, ets.time);
            } else if (eventType == 8) {
                SessMicEvent.ETSessMicTurn ets = (SessMicEvent.ETSessMicTurn) et;
                updateTopMicTime(ets.uid, ets.time);
            } else if (eventType == 9) {
                SessMicEvent.ETSessMicTimeout ets = (SessMicEvent.ETSessMicTimeout) et;
                notifyMicTimeout(ets.uid);
            } else if (eventType == 22) {
                SessMicEvent.ETSessMicTimeChange ets = (SessMicEvent.ETSessMicTimeChange) et;
                updateTopMicTime(ets.uid, ets.new_time);
            } else if (eventType == 16) {// 麦序已满
                notifyMicFull();
            } else if (eventType == 20) {// 连麦坑位已满
                notifyMultiMicFull();
            } else if (eventType == 23) {
                onMicOperaFailed((SessMicEvent.ETSessMicOperaFailed) et);
            } else if (eventType == 12) {
                SessMicEvent.ETSessMicMute ets = (SessMicEvent.ETSessMicMute) et;
                updateControlMicState(ets.is_mute, ets.time);
                // Logs muted after the update, so it shows the new control state.
                MLog.info("ChannelMicCoreImpl", "updateControlMicState isControlled:%s,leftTime:%s,uid:%s", muted, ets.time, ets.uid);
            } else if (eventType == 4) {
                notifySyncMic(et.micList);
            } else if (eventType == 10) {
                final SessMicEvent.ETSessMicLeave ets = (SessMicEvent.ETSessMicLeave) et;
                onMicLeave(ets);
            } else if (eventType == 2) {
                SessMicEvent.ETSessMicAdd ets = (SessMicEvent.ETSessMicAdd) et;
                notifyAddMic(ets.uid);
            } else if (eventType == 3) {
                SessMicEvent.ETSessMicAddBatch ets = (SessMicEvent.ETSessMicAddBatch) et;
                notifyAddMicBatch(ets.uids);
            } else if (eventType == 13) {
                clearMicByAdmin();
            } else if (eventType == 6) {
                SessMicEvent.ETSessMicKick ets = (SessMicEvent.ETSessMicKick) et;
                notifyKickedFromMic(ets.admin_uid, ets.uid);
            } else if (eventType == 11) {
                onMicDragged((SessMicEvent.ETSessMicDrag) et);
            } else if (eventType == 19) {// 连麦通知
                SessMicEvent.ETSessMicPush2MutiMic ets = (SessMicEvent.ETSessMicPush2MutiMic) et;
                notifyMultiMicPush(ets.admin, ets.add);
            }

            // List changes are applied for every event type that flags them, in addition to the
            // type-specific handling above.
            if (et.isMicListChanged()) {
                updateMicList(et.micList);
            }

            if (et.isMutiMicListChanged()) {
                updateMultiMicList(et.mutiMicList);
            }
        }

        @MessageHandler(message = 20052)
        public void onRequestOperRes(SessEvent.ERequestOperRes et) {
            // Operation type 31 is ignored, and only type 28 is handled. Result codes map to toast
            // text, while limits and successes produce notices or events instead.
            if (et == null) {
                return;
            }
            final int operType = et.mOperType;
            if (operType == 31) {
                return;
            }
            if (operType == 28) {
                String msg = null;
                switch (et.mResCode) {
                    case 2:
                        msg = "操作用户不存在";
                        break;
                    case 3:
                        msg = "被操作用户不存在";
                        break;
                    case 7:
                        int subOperType = et.mSubOperType;
                        // Sub-operations 0 and 3 are limit cases that set no msg; they send
                        // notices instead of a toast.
                        if (subOperType == 0
                                || subOperType == 3) {
                            // The ctx "drag_invite" is only set by inviteMultiMic. A limit hit
                            // on that path is reported as a multi-mic limit, and any other path as
                            // a drag limit.
                            if ("drag_invite".equals(et.getCtx())) {
                                notifyMultiMicLimit();
                            } else {
                                notifyMicDragLimit();
                            }
                        } else {
                            msg = "操作无权限";
                        }
                        break;
                    case 13:
                        msg = "没有实名制 ";
                        break;
                    case 4:
                        msg = "频道不存在";
                        break;
                    case 5:
                        msg = "子频道不存在";
                        break;
                    case 6:
                        msg = "其他参数错误";
                        break;
                    case 8:
                        msg = "数据库操作失败";
                        break;
                    case 1:
                        msg = "操作过快";
                        break;
                    case 14:
                        msg = "匿名用户限制";
                        break;
                    case 0:
                        if ("drag_invite".equals(et.getCtx())) {
                            // A successful drag_invite result posts the event after 500 ms. The
                            // subscription created in inviteMultiMic is waiting for it.
                            RxBus.getDefault().postDelay(dragInviteEvent, 500L);
                        }
                        break;
                    default:
                        break;
                }
                MLog.info("ChannelMicCoreImpl", "onRequestOperRes et.mResCode %s , msg %s", et.mResCode, msg);
                // A toast is shown only when a message was set; limit and success cases leave msg
                // null.
                if (!StringUtils.isEmpty(msg)) {
                    Toast.makeText(getContext2(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void notifyMicFull() {
        MLog.info("ChannelMicCoreImpl", "mic is full..");
        Toast.makeText(getContext2(), "麦序人数已达上限", Toast.LENGTH_SHORT).show();
    }

    private void notifyMultiMicFull() {
        MLog.info("ChannelMicCoreImpl", "notifyMultiMicFull");
        Toast.makeText(getContext2(), "连麦人数已达上限", Toast.LENGTH_SHORT).show();
    }

    /**
     * 用户下麦时
     *
     * @param et 下麦事件
     */
    private void onMicLeave(final SessMicEvent.ETSessMicLeave et) {
        // Removes the countdown of every leaving uid. The caller's own-mic change and mic refresh
        // happen at most once, even if the caller is listed more than once.
        boolean contains = false;
        for (long r : et.uids) {
            long uid = r;
            micTimeoutMap.remove(uid);
            if (!contains && isMe(uid)) {
                contains = true;
            }
        }
        if (contains) {
            notifyCoreEvent(IMicClient.class, "onChangeMyTopMic", false);
            requestMicRefresh();
        }
    }

    /**
     * Stateless and static, so it reaches the head check through
     * CoreManager.getCore(ChannelUserService.class) rather than through the outer instance.
     */
    private static final class MicControlHelper {

        private MicControlHelper() {
        }

        public void refreshMic() {
            // shouldSkip always returns false, so refreshMic acts whenever the caller is the head.
            if (shouldSkip()) {
                return;
            }
            if (isSelfController()) {
                CoreManager.getGameVoiceSupport().updateMicState();
            }
        }

        private boolean shouldSkip() {
            return false;
        }

        private boolean isSelfController() {
            long uid = CoreManager.getAuthCore().getUserId();
            if (uid == 0) {
                return false;
            } else {
                return CoreManager.getCore(ChannelUserService.class).isTopMic(uid);
            }
        }

        private boolean isMicOpen() {
            return CoreManager.getCore(GameVoiceStateCore.class).canOpenMic();
        }

        public void releaseMicIfOpen() {
            // Only the head's mic is closed, and only when GameVoiceStateCore reports it can open.
            if (isSelfController()) {
                // 只有开麦才关
                if (isMicOpen()) {
                    CoreManager.getMediaCore().closeMic();
                    return;
                }
            }
            return;
        }
    }

    /**
     * Holds each pending drag-invite wait by target uid. inviteMultiMic disposes the old entry
     * before storing a new one.
     */
    LongSparseArray<Disposable> dragInviteDisposables = new LongSparseArray<>(1);
}
