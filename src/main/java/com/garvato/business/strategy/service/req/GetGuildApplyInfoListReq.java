/*
 * Request named "GetGuildApplyInfoListReq" whose nested data holds long topSid and uid, both 0
 * until set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetGuildApplyInfoListReq extends GmJSONRequest {
    public static final String URL = "GetGuildApplyInfoListReq";

    public GetGuildApplyInfoListReq() {
        super(URL);
    }

    @DontProguardClass
    public static class ApplyInfoListData {
        public long topSid;
        public long uid;
    }
}
