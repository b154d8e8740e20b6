/*
 * Declares a JSON request built with the name GetLotteryReq, with a Data holder carrying one long
 * idMain.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class LotteryReq extends GmJSONRequest {
    public static final String URL = "GetLotteryReq";

    public LotteryReq() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        public long idMain;
    }

}
