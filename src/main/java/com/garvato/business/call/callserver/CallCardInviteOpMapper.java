/*
 * RxJava Function that unwraps the response to an accept or reject invite operation into the
 * String in its data field.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.strategy.service.resp.PrivateCallCardInviteOPResp;

import io.reactivex.functions.Function;

/**
 * <p> 通过/拒绝卡片邀请 </p>
 */
class CallCardInviteOpMapper implements Function<PrivateCallCardInviteOPResp, String> {

    final CallServerApi.YypCallHandler client;

    CallCardInviteOpMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * The mapping is the same for accept and reject; which operation was sent is not visible at
     * this step.
     */
    @Override
    public String apply(PrivateCallCardInviteOPResp rep) throws Exception {
        // 直接返回服务端的数据
        return rep.getData();
    }
}
