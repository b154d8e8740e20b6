/*
 * RxJava Function that unwraps a love-increment response into the CallLoveInfo held in its data
 * field.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.CallLoveInfo;
import com.garvato.business.strategy.service.resp.PrivateCallIncrLoveResp;

import io.reactivex.functions.Function;

/**
 * <p> 通话点赞数 </p>
 */
class CallIncrLoveMapper implements Function<PrivateCallIncrLoveResp, CallLoveInfo> {

    final CallServerApi.YypCallHandler client;
    CallIncrLoveMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * Only getData() is read from the response; a null result is passed through as it is.
     */
    @Override
    public CallLoveInfo apply(PrivateCallIncrLoveResp rep) throws Exception {
        // 直接返回数据
        return rep.getData();
    }
}
