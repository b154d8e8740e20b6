/*
 * Request named "DelMyChannelReq" whose nested data holds only a string topSid, null until set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class DelMyChannelReq extends GmJSONRequest {
    public static final String URL = "DelMyChannelReq";

    public DelMyChannelReq() {
        super(URL);
    }

    @DontProguardClass
    public static class ChannelReqData {
        public String topSid;
    }
}
