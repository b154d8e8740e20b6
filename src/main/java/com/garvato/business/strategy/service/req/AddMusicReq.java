/*
 * Request named by its URL constant, with a nested holder of a long id and two integer type codes.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class AddMusicReq extends GmJSONRequest {
    /**
     * The name sent is "AddMusicFromReq", which differs from the class name, so search by this
     * string.
     */
    public static final String URL = "AddMusicFromReq";

    public AddMusicReq() {
        super(URL);
    }

    @DontProguardClass
    public static class AddMusicReqData {
        public long id;
        public int fromType;
        public int toType;
    }
}
