/*
 * Response with a list of DynamicInfoLites; the name given to YypResponse is a fixed literal
 * matching the class name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.dynamic.bean.DynamicInfoLites;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryMomentLitesResp extends YypResponse<List<DynamicInfoLites>> {
    public QueryMomentLitesResp() {
        super("QueryMomentLitesResp");
    }
}
