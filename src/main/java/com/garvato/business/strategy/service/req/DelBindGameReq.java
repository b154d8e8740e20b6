/*
 * Request whose nested data holds bindGames, token, topSid and uid, all as strings, so bindGames
 * travels as a single string value.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class DelBindGameReq extends GmJSONRequest {
    public static final String URL = "DelBindGameReq";

    public DelBindGameReq() {
        super(URL);
    }

    @DontProguardClass
    public static class DelBindGameData {
        public String bindGames;
        public String token;
        public String topSid;
        public String uid;
    }
}
