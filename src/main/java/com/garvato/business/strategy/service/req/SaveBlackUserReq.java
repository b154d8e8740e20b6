/*
 * Request named SaveBlackUserReq; UserData pairs blackUid with reportUrl, both strings, like
 * ChannelData in SaveBlackChannelReq but with a different id field.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class SaveBlackUserReq extends GmJSONRequest {
    public static final String URL = "SaveBlackUserReq";

    public SaveBlackUserReq() {
        super(URL);
    }

    @DontProguardClass
    public static class UserData {
        public String blackUid;
        public String reportUrl;
    }
}
