/*
 * Declares the response whose payload is a list of NewGameInfo, passing its own name string to the
 * GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.NewGameInfo;

import java.util.List;

/**
 * 热播游戏返回
 */
@DontProguardClass
public class QueryHotGameResp extends GmJSONResponse<List<NewGameInfo>> {

    public QueryHotGameResp() {
        // URL can be used here because it is static; an instance field could not be passed to
        // super.
        super(URL);
    }

    public static final String URL = "QueryHotGameResp";
}
