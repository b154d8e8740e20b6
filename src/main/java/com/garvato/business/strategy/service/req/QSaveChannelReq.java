/*
 * Request that saves a user's channel: the constructor passes the fixed name SaveChannelReq to
 * GmJSONRequest, and QSaveChannelData carries the channel's fields.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 功能：请求保存我的频道
 */
@DontProguardClass
public class QSaveChannelReq extends GmJSONRequest {
    public static final String URL = "SaveChannelReq";

    public QSaveChannelReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QSaveChannelData {
        public String uid;
        public String token;
        public String channelLogo;
        public String channelName;
        public String channelTemplate;
        public String bindGames;
    }

}
