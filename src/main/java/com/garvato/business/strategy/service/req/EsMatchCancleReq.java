/*
 * Request that passes a literal name straight to YypRequest's constructor and overrides
 * getProtocol to send its own JSON.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

/**
 * 服务端匹配视频 取消匹配请求
 */
@DontProguardClass
public class EsMatchCancleReq extends YypRequest {
    public EsMatchCancleReq() {
        super("EsMatchCancleReq");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // The bytes use the platform default charset because getBytes receives no charset.
        return JsonParser.toJson(this).getBytes();
    }
}
