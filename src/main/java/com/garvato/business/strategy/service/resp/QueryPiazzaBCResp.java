/*
 * Response carrying a list of PiazzaInfo, built with a literal name equal to the class name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryPiazzaBCResp extends YypResponse<List<PiazzaInfo>> {
    public QueryPiazzaBCResp() {
        super("QueryPiazzaBCResp");
    }
}
