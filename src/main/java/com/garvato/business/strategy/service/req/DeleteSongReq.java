/*
 * Request named "DeleteSongReq" whose nested data pairs a string id with an integer mType, which
 * stays 0 unless set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class DeleteSongReq extends GmJSONRequest {
    public static final String URL = "DeleteSongReq";

    public DeleteSongReq() {
        super(URL);
    }

    @DontProguardClass
    public static class DeleteSongReqData {
        public String id;
        public int mType;
    }
}
