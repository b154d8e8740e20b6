/*
 * Request named "GetGuildApplyInfoCountReq" whose nested data holds long topSid and uid, the same
 * pair GetGuildApplyInfoListReq sends.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetGuildApplyInfoCountReq extends GmJSONRequest {
    public static final String URL = "GetGuildApplyInfoCountReq";

    public GetGuildApplyInfoCountReq() {
        super(URL);
    }

    @DontProguardClass
    public static class ApplyInfoCountData {
        public long topSid;
        public long uid;
    }
}
