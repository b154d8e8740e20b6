/*
 * Request named "DelGameRoleReq" whose nested data gives the role id, token and uid as strings;
 * unlike DelBindGameData it carries no topSid.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 删除游戏角色信息
 */
@DontProguardClass
public class DelGameRoleReq extends GmJSONRequest {
    public static final String URL = "DelGameRoleReq";

    public DelGameRoleReq() {
        super(URL);
    }

    @DontProguardClass
    public static class DelGameRoleReqData {
        public String gameRoleId;
        public String token;
        public String uid;

    }
}
