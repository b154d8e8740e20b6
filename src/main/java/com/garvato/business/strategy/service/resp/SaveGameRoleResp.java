/*
 * String-payload response, constructed by passing the class-name URL constant to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 添加角色、技能返回
 */
@DontProguardClass
public class SaveGameRoleResp extends GmJSONResponse<String> {

    public SaveGameRoleResp() {
        super(URL);
    }

    public static final String URL = "SaveGameRoleResp";
}
