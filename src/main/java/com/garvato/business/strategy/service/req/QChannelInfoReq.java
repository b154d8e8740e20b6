/*
 * Declares a JSON request whose name constant is JoinChannelReq, with a data holder carrying
 * topSid and a version, both as Strings.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QChannelInfoReq extends GmJSONRequest {

    public static final String URL = "JoinChannelReq";

    public QChannelInfoReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QChannelInfoReqData {
        public String topSid;
        public String version;
    }
}
