/*
 * Request for this year's reputation top-50 list, named QueryUserScoreTop50Req; Data.isDesc is a
 * primitive boolean, so it is false unless the caller sets it.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 获取本年度声望排行榜
 *
 */
@DontProguardClass
public class QueryUserScoreTop50Req extends GmJSONRequest {
    public static final String URL = "QueryUserScoreTop50Req";

    public QueryUserScoreTop50Req() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        public boolean isDesc;
    }
}
