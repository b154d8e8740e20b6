/*
 * Request named by URL through the GmJSONRequest constructor; UpdateGameRoleReqData holds a game
 * library id, a game nickname and a role id, together with the user's uid and token, all as
 * strings.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class UpdateGameRoleReq extends GmJSONRequest {

    public UpdateGameRoleReq() {
        super(URL);
    }

    public static final String URL = "UpdateGameRoleReq";

    @DontProguardClass
    public static class UpdateGameRoleReqData {
        public String gamesLibraryId;
        public String gameNick;
        public String gameRoleId;
        public String uid;
        public String token;
    }
}
