/*
 * Channel detail response, typed as a GmJSONResponse of MobileChannelDetailDataInfo; the public
 * URL constant, equal to the class's simple name, is passed to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.MobileChannelDetailDataInfo;

@DontProguardClass
public class GetChannelInfoResp extends GmJSONResponse<MobileChannelDetailDataInfo> {
	
	public static final String URL = "GetChannelInfoResp";
	
	public GetChannelInfoResp(){
		super(URL);
	}
	
}
