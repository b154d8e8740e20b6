/*
 * RxJava Function that unwraps a call-details response into a List<CallInviteInfo> by returning
 * its data field.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.strategy.service.resp.PrivateCallInfosResp;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * <p> 获取通话详情的list </p>
 */
class CallInfosMapper implements Function<PrivateCallInfosResp, List<CallInviteInfo>> {

    final CallServerApi.YypCallHandler client;

    CallInfosMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * Uses an unchecked raw cast, so an element of another type fails only when a caller reads it
     * as CallInviteInfo.
     */
    @Override
    public List<CallInviteInfo> apply(PrivateCallInfosResp rep) throws Exception {
        // 直接返回CallInviteInfo的list
        return (List) rep.getData();
    }
}
