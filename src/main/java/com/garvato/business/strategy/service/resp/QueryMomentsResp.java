/*
 * Response holding a single MomentInfo, constructed with a fixed name string.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.dynamic.bean.MomentInfo;
import com.garvato.business.strategy.YypResponse;

public class QueryMomentsResp extends YypResponse<MomentInfo> {
    public QueryMomentsResp() {
        super("QueryMomentsResp");
    }
}
