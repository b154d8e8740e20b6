/*
 * Request named "SaveInviteFansReq"; its nested Data carries a nick, a channel id held as a
 * string, and isMemberFans held as an int.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class SaveInviteFansReq extends GmJSONRequest {

    public static final String URL = "SaveInviteFansReq";

    @DontProguardClass
    public static class Data {
        public String nick;
        public String channelId;
        public int isMemberFans;
    }

    public SaveInviteFansReq() {
        super(URL);
    }
}
