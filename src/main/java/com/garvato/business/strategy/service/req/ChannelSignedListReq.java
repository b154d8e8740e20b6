/*
 * Request typed to a nested SignInData that holds its paging values as strings.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class ChannelSignedListReq extends GmJSONRequest<ChannelSignedListReq.SignInData> {
    public static final String URI = "GetChanSignListReq";

    public ChannelSignedListReq() {
        super(URI);
    }

    /**
     * Shares the SignInData name with the class in ChannelSignInReq, but holds pageNo, pageSize
     * and lastScore instead.
     */
    @DontProguardClass
    public static class SignInData {
        public String pageNo;
        public String pageSize;
        public String lastScore;
    }
}
