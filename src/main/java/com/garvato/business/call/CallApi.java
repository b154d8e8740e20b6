package com.garvato.business.call;

import com.garvato.business.call.bean.CallOpInfo;
import com.garvato.business.strategy.service.resp.PrivateCallInfoResp;
import com.garvato.business.strategy.service.resp.PrivateCallInfosResp;
import com.garvato.business.strategy.service.resp.PrivateCallInviteResp;

import io.reactivex.Maybe;

/**
 * Server calls of the mic-union (private) call.
 */
public interface CallApi {

    Maybe<PrivateCallInviteResp> inviteCall(long toUid, String nick);

    Maybe<CallOpInfo> sendCallOperation(long callId, int opType, long toUid);

    Maybe<PrivateCallInfoResp> queryCallInfo(long callId);

    Maybe<PrivateCallInfosResp> getLatestCall();

    void sendCallHeartBeat(long callId);
}
