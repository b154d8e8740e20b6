/*
 * Request named "SaveAttentionReq", built through the GmJSONRequest constructor; its nested Data
 * carries one attentionUid value.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class AddAttentionUserReq extends GmJSONRequest {

    public static final String URL = "SaveAttentionReq";

    @DontProguardClass
    public static class Data {
        public long attentionUid;
    }

    public AddAttentionUserReq() {
        super(URL);
    }
}
