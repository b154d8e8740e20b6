/*
 * Paged request for guild songs named QueryGuildSongsReq; QueryGuildSongsData sends pageSize and
 * pageNo as ints, so fields left unset are sent as 0.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QueryGuildSongsReq extends GmJSONRequest {
    public static final String URL = "QueryGuildSongsReq";

    public QueryGuildSongsReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QueryGuildSongsData {
        public int pageSize;
        public int pageNo;
    }
}
