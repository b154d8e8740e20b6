/*
 * Request typed to a nested Data of string uid and topSid. The two-argument constructor builds
 * that data and attaches it through setData, while the no-argument constructor leaves it unset.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetChanNoticeReq extends GmJSONRequest<GetChanNoticeReq.Data> {
    public static final String URI = "GetChanNoticeReq";

    public GetChanNoticeReq() {
        super(URI);
    }

    public GetChanNoticeReq(long uid, long topSid) {
        super(URI);

        setData(new Data(uid, topSid));
    }

    @DontProguardClass
    public static class Data {
        public final String uid;
        public final String topSid;

        /**
         * String.valueOf converts each long, so uid 12345 becomes "12345" and -1 becomes "-1".
         */
        public Data(long uid, long topSid) {
            this.uid = String.valueOf(uid);
            this.topSid = String.valueOf(topSid);
        }
    }
}
