/*
 * Request for one system config value under the name QuerySysConfigReq; QuerySysconfigReqData
 * holds a single sysKey, unlike the sysKeys string of QueryMultiSysConfigReq.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 功能：query system config
 */
@DontProguardClass
public class QuerySysconfigReq extends GmJSONRequest {

    public static final String URL = "QuerySysConfigReq";

    public QuerySysconfigReq() {
        super(URL);
    }
    @DontProguardClass
    public static class QuerySysconfigReqData {
        public String sysKey;
    }
}
