/*
 * Request with no payload class, passing only "GetNowAuctionReq" to the GmJSONRequest constructor.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetNowAuctionReq extends GmJSONRequest {
    public static final String URL = "GetNowAuctionReq";

    public GetNowAuctionReq() {
        super(URL);
    }
}
