/*
 * Maps a my-card response to its CallCardInfo, and substitutes CallCardInfo.EMPTY when the
 * response data is null, because an RxJava map function may not return null.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.strategy.service.resp.PrivateCallMyCardResp;

import io.reactivex.functions.Function;

class CallCardMapper implements Function<PrivateCallMyCardResp, CallCardInfo> {
    final CallServerApi.YypCallHandler owner;

    CallCardMapper(CallServerApi.YypCallHandler owner) {
        this.owner = owner;
    }

    @Override
    public CallCardInfo apply(PrivateCallMyCardResp info) throws Exception {
        CallCardInfo data = info.getData();
        return data == null ? CallCardInfo.EMPTY : data;
    }
}
