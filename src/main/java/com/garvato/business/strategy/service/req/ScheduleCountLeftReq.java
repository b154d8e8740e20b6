/*
 * Request named GetChanOptCountReq with no constructor that fills the data, so callers build Data
 * themselves and set it.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class ScheduleCountLeftReq extends GmJSONRequest<ScheduleCountLeftReq.Data> {
    public static final String URI = "GetChanOptCountReq";

    public ScheduleCountLeftReq() {
        super(URI);
    }

    @DontProguardClass
    public static class Data {
        public final String uid;
        public final String topSid;

        /**
         * Converts the long ids to decimal text, so topSid 100 becomes "100".
         */
        public Data(long uid, long topSid) {
            this.uid = String.valueOf(uid);
            this.topSid = String.valueOf(topSid);
        }
    }
}
