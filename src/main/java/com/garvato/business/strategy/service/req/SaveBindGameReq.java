/*
 * Request that binds games, named SaveBindGameReq; SaveBindGameData sends uid, token, bindGames
 * and topSid all as strings, so numeric ids are converted first.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 功能：绑定游戏
 */
@DontProguardClass
public class SaveBindGameReq extends GmJSONRequest {
    public static final String URL = "SaveBindGameReq";

    public SaveBindGameReq() {
        super(URL);
    }

    @DontProguardClass
    public static class SaveBindGameData {
        public String uid;
        public String token;
        public String bindGames;
        public String topSid;
    }
}
