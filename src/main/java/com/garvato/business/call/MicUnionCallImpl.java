package com.garvato.business.call;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallInvitation;
import com.garvato.business.call.bean.CallOpInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.call.holder.CallInviteHolder;
import com.garvato.business.call.holder.CallRewardHolder;
import com.garvato.business.call.holder.ValueHolder;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.strategy.service.resp.PrivateCallInfoResp;
import com.garvato.business.user.UserInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.core.IAppClient;
import com.garvato.common.media.MediaCore;
import com.garvato.common.utils.IConnectivityClient;
import com.garvato.common.utils.IConnectivityCore;
import com.garvato.common.utils.NetworkSettingsUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MicUnionCallImpl extends CoreClientBase implements CallService, IConnectivityClient {

    private static final String TAG = "MicUnionCallImpl";

    /**
     * When match successful, the result will be stored here.
     */
    private boolean matchSucceeded = false;

    /**
     * 匹配得到的呼叫 id
     */
    private long callId;

    /**
     * refer to #getPhoneState() method
     */
    @NonNull
    CallContext callState;

    /**
     * The current call that's actively presented to the user (if any exist).
     */
    private CallInvitation currentInCall;

    long lastCallId;

    private Disposable gameVoiceSubscription;
    /**
     * Visible state of the application.
     */
    private boolean appVisible = true;

    /**
     * Whether the incoming tone flag is set.
     */
    private boolean incomingToneActive = false;

    private Handler handler;

    Set<FlowableEmitter<CallState>> phoneStateEmitters = new HashSet<>(5);

    /**
     * The handler runs on the main looper, so what = 1 (incoming invite) and what = 2 (call
     * operation) are always handled on the main thread, whichever thread posted them.
     */
    public MicUnionCallImpl() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        handleCallInvite((CallInviteInfo) msg.obj);
                        break;
                    case 2:
                        handleCallOperation((CallOpInfo) msg.obj);
                        break;
                }
            }
        };
        // callState must be set before registration, because registered listeners such as onLogout
        // and onJoinRoom read it straight away.
        callState = new CallContext(getContext2());
        CoreManager.registerAnnotatedClient(this);
    }

    private boolean isNoChannelState() {
        // A null channel state counts as "not No_Channel", so callers treat an unknown state as
        // being in a channel.
        final ChannelState channelState = CoreManager.getGameVoiceSupport().getChannelState();
        return channelState != null && channelState == ChannelState.No_Channel;
    }

    private void cancelComingCalls() {
        MLog.info(TAG, "onCancelComingCalls []");
        callState.cancelQueuedCalls();
        refreshTone();
    }

    /**
     * 在麦房间时，订阅麦房间的变化。
     */
    private void subscribeMicRoomState() {
        if (gameVoiceSubscription != null && !gameVoiceSubscription.isDisposed()) {
            gameVoiceSubscription.dispose();
        }
        final IChannelUserManager channelUserManager =
                CoreManager.getCore(IChannelUserManager.class);
        gameVoiceSubscription =
                channelUserManager.observeUserCount().subscribe(new CallNumberConsumer(this), new OnlineNumberErrorLogger(this));
    }

    /**
     * Drops null or cancelled emitters so that updatePhoneState stops pushing to subscribers that
     * have gone away. The set is locked for the whole pass.
     */
    final void removeDisposedEmitters() {
        synchronized (phoneStateEmitters) {
            final Iterator<FlowableEmitter<CallState>> iter = phoneStateEmitters.iterator();
            while (iter.hasNext()) {
                final FlowableEmitter<CallState> state = iter.next();
                if (state == null || state.isCancelled()) {
                    iter.remove();
                }
            }
        }
    }

    final void startIncomingTone() {
        incomingToneActive = true;

        if (!callState.hasQueuedCalls()) {
            final MediaCore mediaCore = CoreManager.getCore(MediaCore.class);

            mediaCore.playRing();
        }
    }

    /**
     * When no calls are queued, the ring is stopped on a background scheduler. If the
     * tone flag is still set, startIncomingTone then runs again and re-arms it.
     */
    private void refreshTone() {
        if (!callState.hasQueuedCalls()) {
            io.reactivex.Observable.just(incomingToneActive)
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        final MediaCore mediaCore = CoreManager.getCore(MediaCore.class);
                        mediaCore.stopRing();
                    }, RxUtils.errorConsumer("stopTone", "errr"));
        }
        if (incomingToneActive) {
            startIncomingTone();
        }
    }

    /**
     * This only acts when the tone flag was set, so calling it repeatedly after the first reset
     * does nothing.
     */
    private void resetToneState() {
        if (incomingToneActive) {
            incomingToneActive = false;
            if (!callState.hasQueuedCalls()) {
                io.reactivex.Observable.just(incomingToneActive)
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                            final MediaCore mediaCore = CoreManager.getCore(MediaCore.class);
                            mediaCore.stopRing();
                        }, RxUtils.errorConsumer("stopTone", "errr"));
            }
        }
    }

    private void disposeGameVoiceSubscription() {
        if (gameVoiceSubscription != null && !gameVoiceSubscription.isDisposed()) {
            gameVoiceSubscription.dispose();
        }
    }
    /**
     * opType codes used in this class: 0 answer, 1 cancel, 2 refuse, 3 timeout, 6 hang up. Results
     * go only to the consumer and logger, and local state is never rolled back on failure.
     */
    private void sendCallOp(long callId, long toUid, int opType) {
        CallApi api = StrategyRequestCenter.getInstance().getApi(CallApiStrategy.class);
        api.sendCallOperation(callId, opType ,toUid)
                .subscribe(new CallEndConsumer(this, opType, callId, toUid), new CallEndLogger(this, opType, callId, toUid));
    }

    @Override
    public void answerCall(long callId, long toUid, long tempSid) {
        MLog.info(TAG,"answerCall [callId, uid, tempSid]");
        // Queued incoming calls are cancelled before the answer is sent, so the other invitations
        // stop ringing.
        cancelComingCalls();
        CallApi api = StrategyRequestCenter.getInstance().getApi(CallApiStrategy.class);
        //这里传的是对方的uid
        api.sendCallOperation(callId, 0, toUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallAnswerSuccessHandler(this, callId, toUid, tempSid), new CallAnswerErrorHandler(this, callId));
    }

    @Override
    public void cancelMyCall(long callId, long toUid) {
        MLog.info(TAG,"cancelMyCall [id, toUid]");
        // The cancel op and the switch to idle apply only when callId is the call being tracked.
        // The tone is reset either way.
        if (callState.isCallMatch(callId)) {
            sendCallOp(callId, toUid, 1);
            setIdle();
        }
        resetToneState();
    }

    @Override
    public Maybe<PrivateCallInfoResp.Status> checkCallStatus(long callId) {
        CallApi api = StrategyRequestCenter.getInstance().getApi(CallApiStrategy.class);
        return api.queryCallInfo(callId)
                .map(new PrivateCallStatusMapper(this));
    }

    @Override
    public void doMatchResult(CallInviteInfo call) {
        // callId and matchSucceeded are set after the state change, so observers notified inside
        // setConnecting still see the old match flag.
        setConnecting(call, call.tmpTopSid);
        callId = call.id;
        matchSucceeded = true;
    }

    @Override
    public CallInvitation getCallInfo() {
        return callState.getCurrentCall();
    }

    @Override
    public CallInvitation getCurrentInCall() {
        return currentInCall;
    }

    @Override
    public CallInvitation getLastCallMemberInfo() {
        return callState == null ? null : callState.getLastCall();
    }

    @Override
    public Maybe<CallInviteInfo> getLatestCall() {
        CallApi api = StrategyRequestCenter.getInstance().getApi(CallApiStrategy.class);
        return api.getLatestCall()
                .flatMap(new CallInviteExtractor(this));
    }

    @Override
    public Maybe<UserInfo> getOppositeUser() {
        // A peer uid of 0 means there is no peer. An empty-user source is returned instead of
        // querying uid 0.
        if (callState.getOppositeUserId() == 0){
            return Maybe.create(new EmptyUserInfoSource(this));
        }
        return CoreManager.getUserCore().fetchUserInfo(callState.getOppositeUserId());
    }

    @Override
    @NonNull
    public CallState getPhoneState() {
        return callState.getState();
    }

    @Override
    public Flowable<CallState> getPhoneStateFlow() {
        // LATEST backpressure keeps only the newest CallState for a slow subscriber. The finally
        // action clears emitters once they are cancelled.
        return Flowable.create(new MicUnionStateSubscriber(this), BackpressureStrategy.LATEST)
                .distinctUntilChanged()
                .doFinally(new MicUnionFinallyAction(this));
    }


    /**
     * Hang up the current call.
     */
    public void hangUp( long callId, long toUid) {
        MLog.info(TAG, "hangUp toUid %d", toUid);
        sendCallOp(callId, toUid, 6);
        setIdle();
    }

    @Override
    public void hangUpAsLeft(long callId, long toUid) {
        MLog.info(TAG, "hangUp toUid %d isIdle=%b", toUid, callState.isIdleState());
        // The op is sent and the toast shown only once per call, because after setIdle the state
        // is idle and later calls do nothing.
        if (!callState.isIdleState()) {
            sendCallOp(callId, toUid, 6);
            setIdle();
            Toast.makeText(getContext2(), "对方离开连麦现场，关闭此次连麦", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignore the current call without answering
     */
    public void ignoreCall() {
        // The refuse op is sent even when the state is already idle. In that case it carries
        // whatever id and peer the state still holds.
        sendCallOp(callState.getCurrentCallId(), callState.getPeerUid(), 2);
        if (!callState.isIdleState()) {
            MLog.error(TAG,"ignoreCall []");
            setIdle();
        }
        updatePhoneState();
    }

    @Override
    public boolean isCurrentCallMatch(){
        return matchSucceeded;
    }

    @Override
    public boolean isCurrentMatchCall(){
        // A zero callId means no match has ever been recorded in this instance.
        if (callId == 0) {
            return false;
        }
        return callState.isCallMatch(callId);
    }

    @Override
    public boolean isInMicRoom(){
      return callState.isProcessing();
    }

    public void notifyCallIncomingUi(@NonNull CallInvitation callInvitation) {
        recordIncomingCall(callInvitation);
    }

    public void notifyCallOutUi(long callId, long oppositeUserId) {
        NetworkSettingsUtil.showCallOut(getContext2(), callId, oppositeUserId);
    }

    /**
     * Posts the incoming call to the main thread for handling.
     *
     * @param callInvitation the information of incoming call.
     */
    @Override
    public void onCallIncoming(@NonNull CallInviteInfo callInvitation) {
        // Message.obtain reuses pooled messages, so obj must not be touched after sendMessage.
        final Message message = Message.obtain();
        message.what = 1;
        message.obj = callInvitation;
        handler.sendMessage(message);
    }

    /**
     * 网络可用时刷新当前状态
     */
    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState newState) {
        // Only a reachable network triggers a state refresh. Null or unavailable states are
        // ignored.
        if (newState == null || newState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            return;
        }
        getPhoneState().onEnter();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinNoRoom() {
        // setIdle runs before hangUp. hangUp reads the call id and peer from callState after the
        // state has been ended, and then calls setIdle a second time.
        if (!callState.isIdleState()) {
            setIdle();
            hangUp();
            MLog.info(TAG, "onJoinNoRoom");
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinRoom(long channelId) {
        // The joined channel has to be this call's channel. A channel joined while idle, or any
        // other channel, makes the user leave it.
        if (callState.getRawCallId() == channelId) {
            if (callState.isIdleState()) {
                MLog.info(TAG, "join channel but idle");
                CoreManager.getGameVoiceSupport().leaveChannel();
            } else {
                setConnected();
            }
        } else {
            setIdle();
            CoreManager.getGameVoiceSupport().leaveChannel();
            MLog.error(TAG, "join another channel:%d", channelId);
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        // 刷新 PhoneState
        getPhoneState().onEnter();
    }

    /**
     * 退出就一定空闲！
     */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        setIdle();
        MLog.info(TAG,"onLogout setIdle");
    }

    @Override
    public void onReceiveCallOperation(@NonNull CallOpInfo info) {
        final Message message = Message.obtain();
        message.what = 2;
        message.obj = info;
        handler.sendMessage(message);
    }

    @Override
    public void recoveryMicUnion(@NonNull CallInviteInfo call) {
        // While a call is in progress, the invitation is never restored. It is only shown as
        // incoming UI, with a toast when it is not the current call.
        if (!callState.isIdleState()) {
            MLog.info(TAG,"recoveryMicUnion is processing..");
            if(!callState.isCurrentCall(call)){
                Toast.makeText(getContext2(),"过期的连麦邀请..",0).show();
            }
            notifyCallIncomingUi(call);
            return;
        }
        // 当前是空闲，则根据呼叫状态恢复当前通话
        switch (call.status) {
            case 4:
                setConnecting(call, call.tmpTopSid);
                MLog.info(TAG,"recovery join channel..");
                break;
            case 0:
                if (call.isFromSelf()) {
                    notifyCallOutUi(call.id, call.getOppositeUid());
                    setHoldOn(call);
                } else {
                    notifyCallIncomingUi(call);
                }
                break;
        }
    }

    /**
     * Reject the unanswered call.
     */
    @Override
    public void refuseCall(long callId, long toUid) {
        if (callState.isCallMatch(callId)) {
            MLog.debug(TAG,"refuseCall call match...");
            setIdle();
        }
        sendCallOp(callId, toUid, 2);
        updatePhoneState();
        // A refused record is built from this user to the peer, so the call is removed from the
        // queue and end listeners are told.
        encodeProto(new CallInvitation(callId, toUid, 2, CoreManager.getAuthCore().getUserId()));
        Toast.makeText(getContext2(), "已拒绝", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reportHangUp(long callId, long toUid) {
        sendCallOp(callId, toUid, 6);
    }

    @Override
    public void reportNoAnswer(long callId, long toUid) {
        MLog.info(TAG,"reportNoAnswer [id, toUid]");
        if (callState.isCallMatch(callId)) {
            sendCallOp(callId, toUid, 3);
            setIdle();
        }
    }

    @Override
    public void resetMatchCallState(){
        matchSucceeded = false;
    }


    @Override
    public void sendCallHeartBeat(long callId) {
        CallApi api = StrategyRequestCenter.getInstance().getApi(CallApiStrategy.class);
        api.sendCallHeartBeat(callId);
    }

    @Override
    public void setAppVisible(boolean visible) {
        this.appVisible = visible;
    }

    /**
     * Sends the phone to the calling state.
     *
     * @param callInvitation a new outgoing call.
     */
    public void setCalling(@NonNull CallInvitation callInvitation) {
        callState.enterCalling(callInvitation);
        currentInCall = null;
        MLog.info(TAG,"mLatestIncomingCall setCalling");
        updatePhoneState();
    }

    /**
     * Sends the phone to the connected state.
     */
    public void setConnected() {
        callState.enterConnected();
        currentInCall = null;
        MLog.info(TAG,"mLatestIncomingCall setConnected");
        subscribeMicRoomState();
        updatePhoneState();
        resetToneState();
    }

    /**
     * Sends the phone to the connecting state.
     *
     * @param callInvitation the coming call.
     */
    public void setConnecting(@NonNull CallInvitation callInvitation, long topSid){
        if (topSid != 0 ) {
            callState.setCallId(topSid);
        }
        callState.enterConnecting(callInvitation);
        currentInCall = null;
        updatePhoneState();
        resetToneState();
    }

    /**
     * Sends the phone to the hold on state, which means mine has calling someone
     *
     * @param callInvitation the coming call.
     */
    public void setHoldOn(@NonNull CallInviteInfo callInvitation){
        callState.enterHoldOn(callInvitation);
        currentInCall = null;
        callState.setCallId(callInvitation.tmpTopSid);
        updatePhoneState();
    }

    /**
     * Sends the phone to the idle state.
     */
    @Override
    public void setIdle() {
        MLog.info("sqr", "setIdle");
        callState.endCall();
        currentInCall = null;
        disposeGameVoiceSubscription();
        updatePhoneState();
        resetToneState();
    }

    @Override
    public void startDial(long toUid, @NonNull String reservedInfo){
        //开始准备拨打电话
        setCalling(new CallInvitation(0, CoreManager.getAuthCore().getUserId(), 0,toUid));
        //请求拨打接口
        CallApi api = StrategyRequestCenter.getInstance().getApi(CallApiStrategy.class);
        api.inviteCall(toUid, reservedInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallInviteResponseHandler(this), new CallStartErrorHandler(this));
    }

    @Override
    public void stopMatch(int reason) {
        // Reason 4 skips cancelling the match on the server. Reasons 3 and 4 both keep the current
        // state instead of going idle.
        if (reason  != 4) {
            CallClientApi api = CoreManager.getCore(CallClientApi.class);
            api.cancelMatch(CoreManager.getAuthCore().getUserId());
        }
        if (reason  != 4 && reason != 3) {
            setIdle();
        }
    }

    /**
     * Update phone state.
     */
    @Override
    public void updatePhoneState() {
        // The lock is shared with removeDisposedEmitters. Each live emitter gets the state read at
        // the moment of emitting.
        synchronized (phoneStateEmitters) {
            for (FlowableEmitter<CallState> emitter : phoneStateEmitters) {
                if (emitter != null && !emitter.isCancelled()) {
                    emitter.onNext(getPhoneState());
                }
            }
        }
    }

    /**
     * Records the ended call and notifies the listeners.
     *
     * @param callInvitation the ended call
     */
    private void encodeProto(@NonNull CallInvitation callInvitation) {
        // The given call becomes currentInCall and is removed from the queue. The tone is
        // refreshed only once no calls are left.
        MLog.info(TAG, "onCancelComingCalls [call]");
        currentInCall = callInvitation;
        callState.removeQueuedCall(callInvitation);
        if (!callState.hasQueuedCalls()) {
            // 取消在界面上播放铃声
            refreshTone();
        } else {
            MLog.info(TAG, "onCancelComingCalls.. has coming call");
        }
        notifyCoreEvent(IAppClient.class, "onNewCallEnd", callInvitation);
        notifyCoreEvent(IGameVoiceClient.class, "onCancelCall", callInvitation.id);
    }

    /**
     * Hang up the current call.
     */
    @Override
    public void hangUp() {
        MLog.info(TAG,"hangUp");
        hangUp( callState.getCurrentCallId(), callState.getOppositeUserId());
    }

    void handleCallOperation(@NonNull CallOpInfo opInfo) {
        switch (opInfo.opType) {
            case 0: {
                // 如果自己已经空闲,则忽略此消息
                if (callState.isIdleState()) {
                    return;
                }
                MLog.info(TAG,"被邀请者接受连麦..");
                setConnecting(new CallInvitation(opInfo.id, CoreManager.getAuthCore().getUserId(), 0, opInfo.uid), 0);
                break;
            }
            case 1:
                // Ops that echo back from this user are dropped, so this client's own cancel,
                // refuse, timeout and hang-up never count as the peer's.
                if (opInfo.isFromSelf()) {
                    MLog.warn(TAG, "get canceled operation from myself");
                    return;
                }
                lastCallId = opInfo.id;
                CallInvitation call = new CallInvitation(opInfo.id, opInfo.uid, 1, CoreManager.getAuthCore().getUserId());
                encodeProto(call);
                Toast.makeText(getContext2(), "对方取消了连麦", Toast.LENGTH_SHORT).show();
                getPhoneState().onCancel(call);
                MLog.info(TAG, "对方取消了连麦..");
                break;
            case 2:
                if (opInfo.isFromSelf()) {
                    MLog.warn(TAG, "get be canceled operation from myself");
                    return;
                }
                lastCallId = opInfo.id;
                call = new CallInvitation(opInfo.id, opInfo.uid, 2, CoreManager.getAuthCore().getUserId());
                encodeProto(call);
                Toast.makeText(getContext2(), "对方拒绝了你的连麦请求", Toast.LENGTH_SHORT).show();
                getPhoneState().onReject(call);
                MLog.info(TAG, "对方拒绝了你的连麦请求..");
                break;
            case 3: {
                if (opInfo.isFromSelf()) {
                    MLog.warn(TAG, "get timeout operation from myself");
                    return;
                }
                lastCallId = opInfo.id;
                call =
                        new CallInvitation(opInfo.id, opInfo.uid, 3, CoreManager.getAuthCore().getUserId());
                encodeProto(call);
                // The timeout ends the session only when it belongs to the tracked call. Ops for
                // other calls just close out their record.
                if (callState.isCallMatch(opInfo.id)) {
                    Toast.makeText(getContext2(), "连麦请求超时", Toast.LENGTH_SHORT).show();
                    setIdle();
                    MLog.warn(TAG, "连麦请求超时");
                } else {
                    MLog.info(TAG, "get hang up not match");
                }
                break;
            }
            case 6: {
                MLog.info(TAG, "结束了当前连麦..");
                if (opInfo.isFromSelf()) {
                    MLog.warn(TAG, "get hang up operation from myself");
                    return;
                }
                encodeProto(new CallInvitation(opInfo.id, opInfo.uid, 6, CoreManager.getAuthCore().getUserId()));
                if (callState.isCallMatch(opInfo.id)) {
                    Toast.makeText(getContext2(), "对方结束了当前连麦", Toast.LENGTH_SHORT).show();
                    setIdle();
                    MLog.warn(TAG, "对方结束了当前连麦");
                } else {
                    MLog.info(TAG, "get hang up not match");
                }
                // Unlike the other cases, lastCallId is updated after the state change here.
                lastCallId = opInfo.id;
                break;
            }
        }
    }

    void handleCallInvite(@NonNull CallInviteInfo invitationInfo) {
        if (invitationInfo.isFromSelf()) {
            setHoldOn(invitationInfo);
            MLog.info(TAG,"拨打成功，开始等待..");
        } else {
            MLog.info(TAG,"收到来电..");
            // The channel id is only overwritten while idle. Otherwise an invite arriving during a
            // call would replace the live call's channel.
            if( callState.isIdleState()){
                //当我处于空闲状态时才修改当前连麦id值,否则可能我处于通话中状态,然后收到其他人的连麦邀请,会修改正在进行中的连麦id值了
                callState.setCallId(invitationInfo.tmpTopSid);
            }
            notifyCallIncomingUi(invitationInfo);
        }
    }


    private void recordIncomingCall(@NonNull CallInvitation callInvitation) {
        callState.observeCallEvents(callInvitation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ParentModeCheckConsumer(this, callInvitation), new MicUnionErrorConsumer(this));
    }

    final void handleCallAction(ValueHolder holder, CallInvitation callInvitation) {
        if (holder instanceof CallInviteHolder) {
            MLog.info(TAG, "onNewCallIncoming...应用在后台");
            // 开关控制，后台是否弹出来电提醒
            final UserSwitchManager userSwitchManager = CoreManager.getCore(UserSwitchManager.class);
            final LoginSwitchInfo switchInfo = userSwitchManager.getLoginSwitchInfo();
            // When the app is in the background and the switch value is 1, incoming call reminders
            // are suppressed completely.
            if (!appVisible && switchInfo != null && switchInfo.priteCallSwitch == 1) {
                MLog.info(TAG, "onNewCallIncoming...应用在后台，开关为%d", switchInfo.priteCallSwitch);
                return;
            }

            // The direct incoming-call prompt needs no channel, an idle state and a non-empty
            // queue. With more than one call queued, only the list event is sent.
            if (isNoChannelState() && callState.isIdleState() && callState.hasQueuedCalls()) {
                if (callState.hasMultipleQueued()) {
                    notifyCoreEvent(IAppClient.class, "onNewCallIncoming", callInvitation);
                } else {
                    currentInCall = callInvitation;
                    notifyCoreEvent(IAppClient.class, "onCallIncoming", callInvitation);
                    CoreManager.getMediaCore().alertCallIncoming();
                }
            } else if (!callState.isCurrentCall(callInvitation)) {
                CallInviteInfo listInfo;
                if (callInvitation instanceof CallInviteInfo) {
                    listInfo = (CallInviteInfo) callInvitation;
                } else {
                    // A non-CallInviteInfo invitation is wrapped with the current raw call id so
                    // list listeners always get a CallInviteInfo.
                    listInfo = new CallInviteInfo(null, callState.getRawCallId());
                }
                notifyCoreEvent(IAppClient.class, "onNewCallIncoming", listInfo);
                CoreManager.getMediaCore().alertNewCallIncoming();
            } else {
                // We're already in this call, drop it.
                MLog.info(TAG, "match same call..");
            }
        } else if (holder instanceof CallRewardHolder) {
            if (!callState.hasQueuedCalls()) {
                // 取消在界面上播放铃声
                refreshTone();

                // Because this branch runs only when the queue is empty, the first queued call is
                // checked against null before it is used.
                if (callState.getFirstQueuedCall() != null) {
                    currentInCall = callState.getFirstQueuedCall();
                }
            } else {
                MLog.info(TAG, "RemoveCallInAction.. has coming call");
            }
        }
    }
}
