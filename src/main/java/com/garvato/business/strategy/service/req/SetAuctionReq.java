/*
 * Request named SetAuctionReq whose payload type reuses AuctionData from the response package
 * rather than a nested class.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.strategy.service.response.AuctionData;

/**
 * 拍卖请求
 */
@DontProguardClass
public class SetAuctionReq extends GmJSONRequest<AuctionData> {
    public static final String URL = "SetAuctionReq";

    public SetAuctionReq() {
        super(URL);
    }
}
