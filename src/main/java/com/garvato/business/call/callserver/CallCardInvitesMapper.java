/*
 * RxJava Function that unwraps an invite-list response into a List<CallCardInfo> by returning its
 * data field.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.strategy.service.resp.PrivateCallCardInvitesResp;

import io.reactivex.functions.Function;

import java.util.List;

class CallCardInvitesMapper implements Function<PrivateCallCardInvitesResp, List<CallCardInfo>> {

    final CallServerApi.YypCallHandler client;
    CallCardInvitesMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * The raw List cast skips element type checks, so a mismatched element surfaces only as a
     * ClassCastException where it is read.
     */
    @Override
    public List<CallCardInfo> apply(PrivateCallCardInvitesResp rep) throws Exception {
        // 直接返回服务端的数据
        return (List) rep.getData();
    }
}
