/*
 * Request type whose Data holds a single final hdid; unlike most sibling Data classes, this Data
 * is not final, so it can be subclassed.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 查询分享页面URL
 */
@DontProguardClass
public class QueryDiamondShareHtmlReq extends YypRequest {

    @DontProguardClass
    public static class Data {
        public final String hdid;

        public Data(String hdid) {
            this.hdid = hdid;
        }
    }
}
