/*
 * Request named SaveBlackChannelReq; ChannelData sends reportUid and reportUrl, both as strings,
 * and the constructor only passes the name upward.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class SaveBlackChannelReq extends GmJSONRequest {
    public static final String URL = "SaveBlackChannelReq";

    public SaveBlackChannelReq() {
        super(URL);
    }


    @DontProguardClass
    public static class ChannelData {
        public String reportUid;
        public String reportUrl;
    }
}
