/*
 * Builds a JSON request named UpdateBatchOptChanReq with an immutable Data payload of seven String
 * fields: channel ids, user identity, role and token. Every field is final, so a Data instance can
 * be filled only through its constructor.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class OneKeyScheduleReq extends GmJSONRequest {

    /**
     * This constant is named URI, where the sibling requests use URL, so code that refers to it
     * must use this name.
     */
    public static final String URI = "UpdateBatchOptChanReq";

    public OneKeyScheduleReq() {
        super(URI);
    }

    @DontProguardClass
    public static class Data {
        public final String topSid;
        public final String subSid;
        public final String fromSubSid;
        public final String uid;
        public final String nick;
        public final String role;
        public final String token;

        /**
         * All seven parameters are Strings, so argument order matters: swapping topSid and subSid
         * still compiles but puts each value in the wrong field.
         */
        public Data(String topSid, String subSid, String fromSubSid, String uid, String nick, String role, String token) {
            this.topSid = topSid;
            this.subSid = subSid;
            this.fromSubSid = fromSubSid;
            this.uid = uid;
            this.nick = nick;
            this.role = role;
            this.token = token;
        }

    }
}
