package com.garvato.business.call;

import com.garvato.business.call.bean.CallInvitation;

/**
 * A state of the phone in a mic-union call (idle, calling, holding on, connecting, connected). A state
 * keeps the call it belongs to; the peer's cancel or reject of that call ends it in the call context.
 */
public abstract class CallState {

    protected final CallContext context;

    protected final CallInvitation call;

    private int onlineNumber;

    protected CallState(CallContext context, CallInvitation call) {
        this.context = context;
        this.call = call;
    }

    /**
     * Called when the phone (re)enters this state; a state that needs no refresh does nothing.
     */
    public void onEnter() {
    }

    /**
     * The peer cancelled a call: ends this state's call when it is the one cancelled.
     */
    public void onCancel(CallInvitation cancelled) {
        if (isThisCall(cancelled)) {
            context.endCall();
        }
    }

    /**
     * The peer rejected a call: ends this state's call when it is the one rejected.
     */
    public void onReject(CallInvitation rejected) {
        if (isThisCall(rejected)) {
            context.endCall();
        }
    }

    protected boolean isThisCall(CallInvitation other) {
        return call != null && other != null && call.id == other.id;
    }

    public CallInvitation getCall() {
        return call;
    }

    /**
     * The uid of the other side of the call, 0 without a call.
     */
    public long getOppositeUserId() {
        return call == null ? 0 : call.getOppositeUid();
    }

    public long getTargetUid() {
        return getOppositeUserId();
    }

    public int getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(int onlineNumber) {
        this.onlineNumber = onlineNumber;
    }
}
