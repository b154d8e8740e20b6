/*
 * Request named "ApplyGuildApplyReq" with a nested data class of two long ids, topSid and uid,
 * which stay 0 until set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class ApplyGuildApplyReq extends GmJSONRequest {
    public static final String URL = "ApplyGuildApplyReq";

    public ApplyGuildApplyReq() {
        super(URL);
    }

    @DontProguardClass
    public static class ApplyGuildApplyData {
        public long topSid;
        public long uid;
    }
}
