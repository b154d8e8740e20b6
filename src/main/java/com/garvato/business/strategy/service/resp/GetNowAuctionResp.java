/*
 * Response type carrying one AuctionData; its constructor gives GmJSONResponse the simple class
 * name stored in URL, its only constant.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.service.response.AuctionData;

@DontProguardClass
public class GetNowAuctionResp extends GmJSONResponse<AuctionData> {

	public static final String URL = GetNowAuctionResp.class.getSimpleName();

	public GetNowAuctionResp() {
		super(URL);
	}
}
