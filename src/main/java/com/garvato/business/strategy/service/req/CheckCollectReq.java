/*
 * Request with nested data of string topSid and uid.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class CheckCollectReq extends GmJSONRequest {
    /**
     * Sent as "CheckIsFavoritedReq", which differs from the class name.
     */
    public static final String URL = "CheckIsFavoritedReq";

    public CheckCollectReq() {
        super(URL);
    }

    @DontProguardClass
    public static class CheckCollectReqData {
        public String topSid;
        public String uid;
    }
}
