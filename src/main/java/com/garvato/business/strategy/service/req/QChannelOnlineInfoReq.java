/*
 * Declares a JSON request built with the name QueryChannelUserInfoReq, with a data holder giving
 * topSid and uids, both as Strings.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QChannelOnlineInfoReq extends GmJSONRequest {

    public static final String URL = "QueryChannelUserInfoReq";

    public QChannelOnlineInfoReq() {
        super(URL);
    }


    @DontProguardClass
    public static class QChannelOnlineInfoReqData {
        public String topSid;
        public String uids;
    }

}
