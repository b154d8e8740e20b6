/*
 * Request named by URL through GmJSONRequest; UpdateInOutSetData sends uid and token along with
 * subChannelInOutSetting, which is carried as a string.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class UpdateInOutSetReq extends GmJSONRequest {

    public UpdateInOutSetReq() {
        super(URL);
    }

    public static final String URL = "UpdateInOutSetReq";

    @DontProguardClass
    public static class UpdateInOutSetData {
        public String uid;
        public String token;
        public String subChannelInOutSetting;

    }
}
