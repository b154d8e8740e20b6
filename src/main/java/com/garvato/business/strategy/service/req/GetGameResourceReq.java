/*
 * Request named "GetGameResourceReq" whose nested ReqData holds a platform string and a secretCode
 * string, both null until set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetGameResourceReq extends GmJSONRequest {
    public static final String URL = "GetGameResourceReq";

    public GetGameResourceReq() {
        super(URL);
    }

    @DontProguardClass
    public static class ReqData {
        public String platform;
        public String secretCode;
    }
}
