/*
 * Request typed to its nested SignInData, which holds three strings including a token.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class ChannelSignInReq extends GmJSONRequest<ChannelSignInReq.SignInData> {
    /**
     * Named URI here, unlike the URL constant in many sibling requests; it holds "ChanSignReq".
     */
    public static final String URI = "ChanSignReq";

    public ChannelSignInReq() {
        super(URI);
    }

    @DontProguardClass
    public static class SignInData {
        public String token;
        public String topSid;
        public String uid;
    }
}
