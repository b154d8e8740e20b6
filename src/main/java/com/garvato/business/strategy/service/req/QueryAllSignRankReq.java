/*
 * Paged request for the sign-in rank list, under the name GetSignInfoRankReq.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 查询打卡排行数据req
 */
@DontProguardClass
public class QueryAllSignRankReq extends GmJSONRequest {
    public static final String URI = "GetSignInfoRankReq";

    public QueryAllSignRankReq() {
        super(URI);
    }

    @DontProguardClass
    public static class QueryAllSignRankData {
        public String pageSize;
        public String pageNo;
    }
}
