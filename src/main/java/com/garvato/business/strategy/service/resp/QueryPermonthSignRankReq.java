/*
 * Request that passes URI to GmJSONRequest and nests a holder for page number and page size.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 获取月签到排行
 */
@DontProguardClass
public class QueryPermonthSignRankReq extends GmJSONRequest {

    public QueryPermonthSignRankReq() {
        super(URI);
    }

    /**
     * Unlike the response constants beside it, this value differs from the class name.
     */
    public static final String URI = "GetPerMonthSignInfoRankReq";

    @DontProguardClass
    public static class QueryPermonthSignRankData {
        /**
         * Both paging values are held as strings, not numbers.
         */
        public String pageNo;
        public String pageSize;


    }

}
