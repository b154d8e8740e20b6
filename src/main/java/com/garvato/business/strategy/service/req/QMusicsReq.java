/*
 * Declares a JSON request built with the name QuerySongsReq, with a data holder carrying one
 * integer mType.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QMusicsReq extends GmJSONRequest {
    public static final String URL = "QuerySongsReq";

    public QMusicsReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QMusicsReqData {
        public int mType;
    }

}
