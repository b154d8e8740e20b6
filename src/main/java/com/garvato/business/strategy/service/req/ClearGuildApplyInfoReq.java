/*
 * Request named "ClearGuildApplyInfoReq" whose nested data holds the long topSid and uid pair that
 * ApplyGuildApplyReq and CanApplyGuildReq also use.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class ClearGuildApplyInfoReq extends GmJSONRequest {
    public static final String URL = "ClearGuildApplyInfoReq";

    public ClearGuildApplyInfoReq() {
        super(URL);
    }

    @DontProguardClass
    public static class ClearGuildApplyData {
        public long topSid;
        public long uid;
    }
}
