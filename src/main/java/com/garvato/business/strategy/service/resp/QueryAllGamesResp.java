/*
 * JSON response for a list of GameNewInfo, passing its own URL constant to the base constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.api.GameNewInfo;

import java.util.List;

@DontProguardClass
public class QueryAllGamesResp extends GmJSONResponse<List<GameNewInfo>> {

    public QueryAllGamesResp() {
        super(URL);
    }

    /**
     * Static, so other code can refer to the name without an instance.
     */
    public static final String URL = "QueryAllGamesResp";
}
