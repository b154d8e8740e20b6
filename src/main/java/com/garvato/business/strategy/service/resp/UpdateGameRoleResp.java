/*
 * GmJSONResponse with a String payload, built with the URL key "UpdateGameRoleResp", which equals
 * the class's simple name.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class UpdateGameRoleResp extends GmJSONResponse<String> {
    public static final String URL = "UpdateGameRoleResp";

    public UpdateGameRoleResp() {
        super(URL);
    }
}
