/*
 * Response with string data whose only job is to give GmJSONResponse its URL name.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class DelGameRoleResp extends GmJSONResponse<String> {

    public DelGameRoleResp() {
        super(URL);
    }

    public static final String URL = "DelGameRoleResp";
}
