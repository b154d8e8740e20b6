/*
 * Response carrying one AuctionData, constructed by passing the URL constant to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.service.response.AuctionData;

/**
 * 设置竞拍数据返回
 */
@DontProguardClass
public class SetAuctionResp extends GmJSONResponse<AuctionData> {

    public SetAuctionResp() {
        super(URL);
    }

    public static final String URL = "SetAuctionResp";
}
