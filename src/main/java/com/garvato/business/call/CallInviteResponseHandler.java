/*
 * Handles the server reply to an outgoing private call invite. On success with data it stores the
 * invite as held on, notifies the call-out UI and starts the tone, first consulting onReject and
 * possibly hanging up if the phone is already in HoldOnState. On failure it reports
 * startCallFailed and may reset to idle.
 */
package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.BaseCallInfo;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.strategy.service.resp.PrivateCallInviteResp;
import io.reactivex.functions.Consumer;

class CallInviteResponseHandler implements Consumer<PrivateCallInviteResp> {
    final MicUnionCallImpl callImpl;

    CallInviteResponseHandler(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public void accept(PrivateCallInviteResp resp) throws Exception {
        CallInviteInfo invitation = resp.getData();
        if (resp.isSuccess() && invitation != null) {
            if (callImpl.getPhoneState() instanceof HoldOnState) {
                // A true result from onReject for the new invite leaves the current hold-on
                // untouched and only logs.
                if (callImpl.callState.onReject((BaseCallInfo) invitation)) {
                    MLog.info("MicUnionCallImpl", "call success double time");
                } else {
                    // The existing hold-on call is hung up first, then the new invite is stored,
                    // announced and its tone started.
                    callImpl.hangUp();
                    callImpl.setHoldOn(invitation);
                    callImpl.notifyCallOutUi(invitation.id, invitation.beInvitedUid);
                    MLog.info("MicUnionCallImpl", "拨打成功，等待接听..");
                    callImpl.startIncomingTone();
                }
            } else {
                callImpl.setHoldOn(invitation);
                callImpl.notifyCallOutUi(invitation.id, invitation.beInvitedUid);
                MLog.info("MicUnionCallImpl", "拨打成功，等待接听..");
                callImpl.startIncomingTone();
            }
        } else {
            // The server's message reaches IGameVoiceClient listeners on every failure, before any
            // state change.
            callImpl.notifyCoreEvent(IGameVoiceClient.class, "startCallFailed", resp.getMsg());
            if (callImpl.callState.onEnter() instanceof CallingState) {
                // Idle is restored only while onEnter yields a CallingState, and then only when
                // there is no invite data or onReject returns true for it.
                if (invitation == null || callImpl.callState.onReject((BaseCallInfo) invitation)) {
                    callImpl.setIdle();
                    MLog.error("MicUnionCallImpl", "startCallFailed");
                }
            }
        }
    }
}
