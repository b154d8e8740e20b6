/*
 * Search request sent as SearchChannelNewReq; SearchReqData carries search and type, both strings,
 * and the class does not override getProtocol.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 功能：搜索请求
 */
@DontProguardClass
public class SearchChannelReq extends YypRequest {
    public static final String URL = "SearchChannelNewReq";

    public SearchChannelReq() {
        super(URL);
    }

    @DontProguardClass
    public static class SearchReqData {
        public String search;
        public String type;
    }
}
