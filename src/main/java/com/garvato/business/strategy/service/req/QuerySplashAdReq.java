/*
 * Request for splash screen data sent under the name GetStartAppReq, not the class name; the body
 * is the whole request serialized to a string, and Data carries version and os.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

/**
 * 功能：获取闪屏数据
 */
@DontProguardClass
public class QuerySplashAdReq extends YypRequest {
    public QuerySplashAdReq() {
        super("GetStartAppReq");
    }

    @Override
    @NonNull
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static class Data {
        public String version;
        public String os;
    }
}
