/*
 * Request with nested data of long topSid and uid, both 0 until set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class CanApplyGuildReq extends GmJSONRequest {
    /**
     * Sent as "CanReqApplyReq", a name unlike the class name.
     */
    public static final String URL = "CanReqApplyReq";

    public CanApplyGuildReq() {
        super(URL);
    }

    @DontProguardClass
    public static class CanApplyGuildData {
        public long topSid;
        public long uid;
    }
}
