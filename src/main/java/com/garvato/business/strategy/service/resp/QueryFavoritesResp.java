/*
 * Response whose payload is a list of MobileGameInfo, constructed with a fixed name matching its
 * class.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryFavoritesResp extends YypResponse<List<MobileGameInfo>> {

    public QueryFavoritesResp() {
        super("QueryFavoritesResp");
    }
}
