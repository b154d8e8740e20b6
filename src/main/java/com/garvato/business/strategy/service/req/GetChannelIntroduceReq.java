/*
 * Request with no payload class, passing only "GetChannelIntroduceReq" to the GmJSONRequest
 * constructor.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetChannelIntroduceReq extends GmJSONRequest {
    public static final String URL = "GetChannelIntroduceReq";

    public GetChannelIntroduceReq() {
        super(URL);
    }

}
