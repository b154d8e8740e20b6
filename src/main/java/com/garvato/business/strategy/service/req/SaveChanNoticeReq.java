/*
 * Request that saves a channel's welcome notice; the four-argument constructor builds Data at
 * once, while the empty one leaves the payload for a later setData call.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class SaveChanNoticeReq extends GmJSONRequest<SaveChanNoticeReq.Data> {
    public static final String URI = "SaveChanNoticeReq";

    public SaveChanNoticeReq() {
        super(URI);
    }

    public SaveChanNoticeReq(long uid, long topSid, String token, String welcome) {
        super(URI);
        setData(new Data(uid, topSid, token, welcome));
    }

    @DontProguardClass
    public static class Data {
        public final String uid;
        public final String topSid;
        public final String token;
        public final String welcome;

        /**
         * The long ids are stored as decimal strings, so uid 12345 is sent as "12345"; token and
         * welcome are kept exactly as given.
         */
        public Data(long uid, long topSid, String token, String welcome) {
            this.uid = String.valueOf(uid);
            this.topSid = String.valueOf(topSid);
            this.token = token;
            this.welcome = welcome;
        }

    }
}
