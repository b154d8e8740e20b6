/*
 * Request with no payload class, passing only "GetNowLotteryReq" to the GmJSONRequest constructor.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetNowLotteryReq extends GmJSONRequest {
    public static final String URL = "GetNowLotteryReq";

    public GetNowLotteryReq() {
        super(URL);
    }

}
