package com.garvato.business.call;

import androidx.annotation.NonNull;
import com.garvato.business.call.bean.CallInvitation;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallOpInfo;
import com.garvato.business.strategy.service.resp.PrivateCallInfoResp;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreService;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * Voice calls between two users (mic-union calls): placing, answering and ending calls and the phone state.
 */
public interface CallService extends CoreService {

    void answerCall(long callId, long toUid, long tempSid);

    void cancelMyCall(long callId, long toUid);

    Maybe<PrivateCallInfoResp.Status> checkCallStatus(long callId);

    void doMatchResult(CallInviteInfo call);

    CallInvitation getCallInfo();

    CallInvitation getCurrentInCall();

    CallInvitation getLastCallMemberInfo();

    Maybe<CallInviteInfo> getLatestCall();

    Maybe<UserInfo> getOppositeUser();

    CallState getPhoneState();

    Flowable<CallState> getPhoneStateFlow();

    void hangUpAsLeft(long callId, long toUid);

    boolean isCurrentCallMatch();

    boolean isCurrentMatchCall();

    boolean isInMicRoom();

    void onCallIncoming(@NonNull CallInviteInfo callInvitation);

    void onReceiveCallOperation(@NonNull CallOpInfo info);

    void recoveryMicUnion(@NonNull CallInviteInfo call);

    void refuseCall(long callId, long toUid);

    void reportHangUp(long callId, long toUid);

    void reportNoAnswer(long callId, long toUid);

    void resetMatchCallState();

    void sendCallHeartBeat(long callId);

    void setAppVisible(boolean visible);

    void setIdle();

    void startDial(long toUid, @NonNull String reservedInfo);

    void stopMatch(int reason);

    void updatePhoneState();

    void hangUp();
}

