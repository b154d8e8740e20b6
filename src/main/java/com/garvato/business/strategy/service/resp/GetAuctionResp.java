/*
 * Current-auction query response, typed as a GmJSONResponse of AuctionData; the public URL
 * constant, equal to the class's simple name, goes to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.service.response.AuctionData;

/**
 * 获取当前拍卖信息
 */
@DontProguardClass
public class GetAuctionResp extends GmJSONResponse<AuctionData> {

    public final static String URL = "GetAuctionResp";

    public GetAuctionResp() {
        super(URL);
    }
}
