/*
 * Request named "QueryFansReq"; its nested Data holds only the paging fields, page size and page
 * number, with no user id.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QueryFansReq extends GmJSONRequest {

    public static final String URL = "QueryFansReq";

    @DontProguardClass
    public static class Data {
        public int pageSize;
        public int pageNo;

    }

    public QueryFansReq() {
        super(URL);
    }
}
