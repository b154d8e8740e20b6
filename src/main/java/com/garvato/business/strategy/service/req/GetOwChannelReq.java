/*
 * Declares a JSON request built with the name GetOwChannelReq, plus a Data holder carrying one
 * long owUid.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetOwChannelReq extends GmJSONRequest {
    public static final String URL = "GetOwChannelReq";

    public GetOwChannelReq() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        /**
         * A primitive long, so an unset owUid is 0 rather than null.
         */
        public long owUid;
    }

}
