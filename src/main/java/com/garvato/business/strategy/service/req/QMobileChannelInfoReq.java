/*
 * Declares a JSON request built with the name GetChannelInfoReq, with a data holder carrying only
 * topSid as a String.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QMobileChannelInfoReq extends GmJSONRequest {

    public static final String URL = "GetChannelInfoReq";

    public QMobileChannelInfoReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QMobileChannelInfoReqData {
        public String topSid;
    }

}
