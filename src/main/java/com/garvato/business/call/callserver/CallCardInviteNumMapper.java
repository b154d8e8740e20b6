/*
 * RxJava Function that unwraps an invite-count response to the boxed Long held in its data field.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.strategy.service.resp.PrivateCallCardInviteNumResp;

import io.reactivex.functions.Function;

/**
 * <p> 获取邀请记录数量 </p>
 */
class CallCardInviteNumMapper implements Function<PrivateCallCardInviteNumResp, Long> {

    final CallServerApi.YypCallHandler client;

    CallCardInviteNumMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * The value stays boxed, so a subscriber that unboxes it to long throws if data is null.
     */
    @Override
    public Long apply(PrivateCallCardInviteNumResp rep) throws Exception {
        // 直接返回服务端的数据
        return rep.getData();
    }
}
