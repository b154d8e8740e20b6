/*
 * RxJava Function that unwraps a background-image list response by returning its data as a
 * List<CallBgInfo>.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.CallBgInfo;
import com.garvato.business.strategy.service.resp.PrivateCallBgImgResp;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * <p> 返回背景照片list </p>
 */
class CallBgImgMapper implements Function<PrivateCallBgImgResp, List<CallBgInfo>> {

    final CallServerApi.YypCallHandler client;

    CallBgImgMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * The raw cast is unchecked, so an element of another type fails only when a caller reads it
     * as CallBgInfo.
     */
    @Override
    public List<CallBgInfo> apply(PrivateCallBgImgResp rep) throws Exception {
        // 直接返回照片list
        return (List) rep.getData();
    }
}
