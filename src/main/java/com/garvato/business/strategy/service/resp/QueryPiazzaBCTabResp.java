/*
 * Response carrying a list of HomeTabInfo, built with a literal name equal to the class name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.model.HomeTabInfo;

import java.util.List;

public class QueryPiazzaBCTabResp extends YypResponse<List<HomeTabInfo>> {
    public QueryPiazzaBCTabResp() {
        super("QueryPiazzaBCTabResp");
    }
}
