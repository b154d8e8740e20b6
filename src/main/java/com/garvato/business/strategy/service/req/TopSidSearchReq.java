/*
 * YypRequest named by the URL constant, whose value differs from the class name;
 * TopSidSearchReqData carries the search key and a type string.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class TopSidSearchReq extends YypRequest {
    public TopSidSearchReq() {
        super(URL);
    }

    public static final String URL = "GetTopSidNewReq";

    @DontProguardClass
    public static class TopSidSearchReqData {
        public String key;
        public String type;
    }
}
