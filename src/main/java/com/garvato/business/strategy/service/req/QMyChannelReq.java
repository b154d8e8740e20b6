/*
 * Request for the user's channel list: the constructor passes the fixed name MyChannelsReq to
 * GmJSONRequest, and QMyChannelReqData holds the uid as a string.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 功能：我的频道接口
 */
@DontProguardClass
public class QMyChannelReq extends GmJSONRequest {
    public static final String URL = "MyChannelsReq";

    public QMyChannelReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QMyChannelReqData {
        public String uid;
    }
}
