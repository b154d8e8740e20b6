/*
 * Builds a YypRequest named DiamondGetTaskInfoReq whose body is this object rendered as JSON text
 * and then turned into bytes.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class GetRewordTasksReq extends YypRequest {

    public GetRewordTasksReq() {
        super(URL);
    }

    public static final String URL = "DiamondGetTaskInfoReq";

    @NonNull
    @Override
    public byte[] getProtocol() {
        // Serializes the whole request object, not a Data instance alone, so whatever fields the
        // request holds at call time are included.
        String protocol = JsonParser.toJson(this);
        // getBytes() with no charset argument encodes with the platform default charset.
        return protocol.getBytes();
    }

    @DontProguardClass
    public static class Data {
        public String hdid;
    }

}
