/*
 * Request named "DeleteAttentionReq", built through the GmJSONRequest constructor; its nested Data
 * carries both an attentionId and an attentionUid.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class DeleteAttentionUserReq extends GmJSONRequest {

    public static final String URL = "DeleteAttentionReq";

    @DontProguardClass
    public static class Data {
        public long attentionId;
        public long attentionUid;

    }

    public DeleteAttentionUserReq() {
        super(URL);
    }
}
