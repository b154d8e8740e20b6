/*
 * RxJava Function that turns a background-selection send response into the selected
 * SelectCallBgInfo by returning its data field unchanged.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.SelectCallBgInfo;
import com.garvato.business.strategy.service.resp.PrivateCallBgImgSendResp;

import io.reactivex.functions.Function;

/**
 * <p> 选择背景照片 </p>
 */
class CallBgImgSendMapper implements Function<PrivateCallBgImgSendResp, SelectCallBgInfo> {

    final CallServerApi.YypCallHandler client;

    CallBgImgSendMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * When used inside an RxJava 2 map, a null data field would end the stream with a
     * NullPointerException instead of emitting.
     */
    @Override
    public SelectCallBgInfo apply(PrivateCallBgImgSendResp rep) throws Exception {
        // 直接返回选中的背景信息
        return rep.getData();
    }
}
