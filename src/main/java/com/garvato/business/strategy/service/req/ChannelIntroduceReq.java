/*
 * Request whose nested data holds one introduce string, null until set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class ChannelIntroduceReq extends GmJSONRequest {
    /**
     * Sent as "SetChannelIntroduceReq"; reading goes through the separate GetChannelIntroduceReq
     * class.
     */
    public static final String URL = "SetChannelIntroduceReq";

    public ChannelIntroduceReq() {
        super(URL);
    }

    @DontProguardClass
    public static class ChannelReqData {
        public String introduce;
    }
}
