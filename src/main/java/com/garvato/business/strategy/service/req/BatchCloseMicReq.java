/*
 * Request whose nested Data carries four string fields, including a token, rather than numeric
 * ids.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class BatchCloseMicReq extends GmJSONRequest {
    /**
     * The name sent is spelled "BatchCloseMaiReq", which differs from the class name.
     */
    public static final String URL = "BatchCloseMaiReq";

    public BatchCloseMicReq() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        public String subSid;
        public String token;
        public String topSid;
        public String uid;
    }
}
