/*
 * Channel introduction response carrying a plain String; the public URL constant, equal to the
 * class's simple name, is passed to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class GetChannelIntroduceResp extends GmJSONResponse<String> {
	
	public static final String URL = "GetChannelIntroduceResp";
	
	public GetChannelIntroduceResp(){
		super(URL);
	}
	
}
