/*
 * Request for several config values at once; no constructor is declared, and sysKeys travels as
 * one string whose layout the caller decides.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 查询多个配置
 */
@DontProguardClass
public class QueryMultiSysConfigReq extends YypRequest<QueryMultiSysConfigReq.QueryMultiSysConfigData> {
    @DontProguardClass
    public static class QueryMultiSysConfigData {
        public String sysKeys;
    }

}
