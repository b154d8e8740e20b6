package com.garvato.business.call;

import android.content.Context;

import com.garvato.business.call.bean.BaseCallInfo;
import com.garvato.business.call.bean.CallInvitation;
import com.garvato.business.call.holder.CallInviteHolder;
import com.garvato.business.call.holder.CallRewardHolder;
import com.garvato.business.call.holder.ValueHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The call state of MicUnionCallImpl: the phone state, the current and the last call, the id of the
 * call's voice room and the queue of incoming calls not answered yet.
 */
public class CallContext {

    private final Context context;

    private CallState state;

    private CallInvitation currentCall;

    private CallInvitation lastCall;

    /** The id of the call's voice room (its top sid). */
    private long callId;

    private final LinkedList<CallInvitation> queuedCalls = new LinkedList<>();

    private final Map<Long, ObservableEmitter<ValueHolder>> queuedEmitters = new HashMap<>();

    public CallContext(Context context) {
        this.context = context;
        this.state = new IdleState(this, null);
    }

    public CallState getState() {
        return state;
    }

    /**
     * The state the phone is in now.
     */
    public CallState onEnter() {
        return state;
    }

    public boolean isIdleState() {
        return state instanceof IdleState;
    }

    public boolean isIdle() {
        return isIdleState();
    }

    public boolean isProcessing() {
        return !isIdleState();
    }

    /**
     * 0 while the dial is still going out (calling), 1 in any other state.
     */
    public int pollCallStatus() {
        return state instanceof CallingState ? 0 : 1;
    }

    /**
     * Whether the given call info is the current call (its reject or a repeat of it).
     */
    public boolean onReject(BaseCallInfo info) {
        return info != null && currentCall != null && currentCall.id == info.id;
    }

    public void enterCalling(CallInvitation call) {
        currentCall = call;
        state = new CallingState(this, call);
    }

    public void enterHoldOn(CallInvitation call) {
        currentCall = call;
        state = new HoldOnState(this, call);
    }

    public void enterConnecting(CallInvitation call) {
        currentCall = call;
        queuedCalls.remove(call);
        state = new ConnectingState(this, call);
    }

    public void enterConnected() {
        state = new ConnectedState(this, currentCall);
    }

    /**
     * Ends the current call: it becomes the last call and the phone goes idle.
     */
    public void endCall() {
        if (currentCall != null) {
            lastCall = currentCall;
        }
        currentCall = null;
        callId = 0;
        state = new IdleState(this, null);
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public long getRawCallId() {
        return callId;
    }

    /**
     * The voice room id of the call, used when an answer brings none.
     */
    public long setIdle2() {
        return callId;
    }

    public CallInvitation getCurrentCall() {
        return currentCall;
    }

    public CallInvitation getLastCall() {
        return lastCall;
    }

    public long getCurrentCallId() {
        return currentCall == null ? 0 : currentCall.id;
    }

    public long getOppositeUserId() {
        return currentCall == null ? 0 : currentCall.getOppositeUid();
    }

    public long getPeerUid() {
        return getOppositeUserId();
    }

    public boolean isCallMatch(long id) {
        return currentCall != null && currentCall.id == id;
    }

    public boolean isCurrentCall(CallInvitation call) {
        return call != null && isCallMatch(call.id);
    }

    /**
     * Queues an incoming call: emits a CallInviteHolder now and a CallRewardHolder when the call
     * leaves the queue.
     */
    public Observable<ValueHolder> observeCallEvents(CallInvitation call) {
        return Observable.create(emitter -> {
            synchronized (queuedCalls) {
                removeQueued(call.id);
                queuedCalls.add(call);
                queuedEmitters.put(call.id, emitter);
            }
            emitter.onNext(new CallInviteHolder(call));
        });
    }

    public void removeQueuedCall(CallInvitation call) {
        ObservableEmitter<ValueHolder> emitter;
        synchronized (queuedCalls) {
            removeQueued(call.id);
            emitter = queuedEmitters.remove(call.id);
        }
        if (emitter != null) {
            emitter.onNext(new CallRewardHolder(call));
            emitter.onComplete();
        }
    }

    private void removeQueued(long id) {
        for (java.util.Iterator<CallInvitation> it = queuedCalls.iterator(); it.hasNext(); ) {
            if (it.next().id == id) {
                it.remove();
            }
        }
    }

    public void cancelQueuedCalls() {
        for (CallInvitation call : new LinkedList<>(queuedCalls)) {
            removeQueuedCall(call);
        }
    }

    public boolean hasQueuedCalls() {
        return !queuedCalls.isEmpty();
    }

    public boolean hasMultipleQueued() {
        return queuedCalls.size() > 1;
    }

    public CallInvitation getFirstQueuedCall() {
        return queuedCalls.peekFirst();
    }
}
