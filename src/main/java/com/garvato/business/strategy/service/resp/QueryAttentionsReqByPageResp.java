/*
 * JSON response whose payload is a single AttentionListResult; the constructor passes the URL
 * constant, which equals the class's simple name, to the base class.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.service.follow.AttentionListResult;

@DontProguardClass
public class QueryAttentionsReqByPageResp extends GmJSONResponse<AttentionListResult> {

    public QueryAttentionsReqByPageResp() {
        super(URL);
    }

    public static final String URL = "QueryAttentionsReqByPageResp";
}
