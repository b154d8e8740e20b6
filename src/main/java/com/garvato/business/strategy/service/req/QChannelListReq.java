/*
 * Declares a JSON request whose name constant is QueryUserInfoReq, with a data holder carrying one
 * uid as a String.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QChannelListReq extends GmJSONRequest {
    public static final String URL = "QueryUserInfoReq";

    public QChannelListReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QChennelListReqData {
        public String uid;
    }
}
