/*
 * RxJava Function that reduces an invite-apply response to the String in its data field, so later
 * steps see only that value.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.strategy.service.resp.PrivateCallCardInviteApplyResp;

import io.reactivex.functions.Function;

/**
 * <p> 申请邀请 </p>
 */
class CallCardInviteApplyMapper implements Function<PrivateCallCardInviteApplyResp, String> {

    final CallServerApi.YypCallHandler client;

    CallCardInviteApplyMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * Returns getData() as it is; no parsing or trimming is applied here.
     */
    @Override
    public String apply(PrivateCallCardInviteApplyResp rep) throws Exception {
        // 直接返回服务端的数据
        return rep.getData();
    }
}
