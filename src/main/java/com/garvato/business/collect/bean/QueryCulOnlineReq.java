/*
 * Declares a request type whose nested Data payload carries a single string field named topSids.
 */
package com.garvato.business.collect.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class QueryCulOnlineReq extends YypRequest {

    @DontProguardClass
    public static class Data {
        public String topSids;
    }
}
