/*
 * Declares a JSON request built with the name GetLotteryHistoryReq, with a Data holder for paging
 * by page number and size.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class LotteryHistoryReq extends GmJSONRequest {
    public static final String URL = "GetLotteryHistoryReq";

    public LotteryHistoryReq() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        /**
         * Both paging fields are primitive ints, so either one left unset is 0.
         */
        public int pageNumber;
        public int pageSize;
    }
}
