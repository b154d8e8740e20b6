/*
 * Request typed to its nested SignedData, where isOld, topSid and uid are all strings, so numeric
 * ids have to be converted before they are set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class ChannelSignedFlagReq extends GmJSONRequest<ChannelSignedFlagReq.SignedData> {
    public static final String URI = "GetSignedFlagReq";

    public ChannelSignedFlagReq() {
        super(URI);
    }

    @DontProguardClass
    public static class SignedData {
        public String isOld;
        public String topSid;
        public String uid;
    }
}
