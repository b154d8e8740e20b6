/*
 * Request with no constructor or name of its own; Data.topN is an int, 0 unless set.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class QueryTopNCulUserInfoReq extends YypRequest {

    @DontProguardClass
    public static class Data {
        public int topN;
    }


}
