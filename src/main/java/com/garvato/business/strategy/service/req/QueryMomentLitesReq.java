/*
 * Request named QueryMomentLitesReq whose body is the whole request serialized by
 * JsonParser.toJson; Data carries only size, which is 0 unless set.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class QueryMomentLitesReq extends YypRequest {

    public QueryMomentLitesReq() {
        super("QueryMomentLitesReq");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // getBytes uses the platform default charset.
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static class Data {
        public int size;
    }
}
