/*
 * Response holding one ConfigInfo rather than a list; the constructor passes URL, which matches
 * the class name, to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.api.ConfigInfo;

/**
 * 获取系统配置信息 返回
 */
@DontProguardClass
public class QuerySysConfigResp extends GmJSONResponse<ConfigInfo> {

    public QuerySysConfigResp() {
        super(URL);
    }

    public static final String URL = "QuerySysConfigResp";

}
