/*
 * Request with no payload class, passing only "EndJoinLotteryReq" to the GmJSONRequest
 * constructor.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class EndJoinLotteryReq extends GmJSONRequest {
    public static final String URL = "EndJoinLotteryReq";

    public EndJoinLotteryReq() {
        super(URL);
    }

}
