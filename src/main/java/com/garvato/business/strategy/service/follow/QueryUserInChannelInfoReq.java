/*
 * Request named "QueryCulUserInfoReq" built on YypRequest; its nested Data carries uids as one
 * string rather than as a list.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class QueryUserInChannelInfoReq extends YypRequest {

    public static final String URL = "QueryCulUserInfoReq";

    @DontProguardClass
    public static class Data {
        public String uids;
    }

    public QueryUserInChannelInfoReq() {
        super(URL);
    }
}
