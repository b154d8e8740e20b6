/*
 * Request that binds a game role, named SaveGameRoleReq; SaveGameRoleReqData carries uid, token,
 * gamesLibraryId and gameNick as strings, so ids are turned into text before they are set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 功能：绑定游戏角色
 */
@DontProguardClass
public class SaveGameRoleReq extends GmJSONRequest {
    public static final String URL = "SaveGameRoleReq";

    public SaveGameRoleReq() {
        super(URL);
    }

    @DontProguardClass
    public static class SaveGameRoleReqData {
        public String uid;
        public String token;
        public String gamesLibraryId;
        public String gameNick;
    }
}
