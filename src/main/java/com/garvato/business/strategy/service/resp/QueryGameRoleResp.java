/*
 * JSON response for a list of GameNickInfo; the constructor passes the URL constant, which equals
 * the class's simple name, to the base class.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.GameNickInfo;

import java.util.List;

@DontProguardClass
public class QueryGameRoleResp extends GmJSONResponse<List<GameNickInfo>> {

    public QueryGameRoleResp() {
        super(URL);
    }

    public static final String URL = "QueryGameRoleResp";

}
