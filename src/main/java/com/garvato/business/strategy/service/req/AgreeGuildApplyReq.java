/*
 * Request named "AgreeGuildApplyReq" whose nested data class holds four long ids, with separate
 * applyUid and managerUid fields.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class AgreeGuildApplyReq extends GmJSONRequest {
    public static final String URL = "AgreeGuildApplyReq";

    public AgreeGuildApplyReq() {
        super(URL);
    }

    @DontProguardClass
    public static class AgreeGuildApplyData {
        public long id;
        public long applyUid;
        public long managerUid;
        public long topSid;
    }
}
