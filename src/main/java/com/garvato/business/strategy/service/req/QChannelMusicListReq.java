/*
 * Declares a JSON request built with the name QueryFromListReq, with a data holder giving fromType
 * and toType as ints.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QChannelMusicListReq extends GmJSONRequest {

    public static final String URL = "QueryFromListReq";

    public QChannelMusicListReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QChannelMusicListReqData {
        public int fromType;
        public int toType;
    }
}
