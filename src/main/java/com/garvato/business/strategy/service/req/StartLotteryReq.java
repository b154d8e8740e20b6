/*
 * Request named by URL and typed on its own Data, so the base knows the body type; Data holds the
 * lottery type, a role limit, the gift and the int receiveMore.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class StartLotteryReq extends GmJSONRequest<StartLotteryReq.Data> {

    public StartLotteryReq() {
        super(URL);
    }

    public static final String URL = "StartLotteryReq";

    @DontProguardClass
    public static class Data {

        public int lotteryType;
        public String limitRole;
        public String gift;
        public int receiveMore;
    }
}
