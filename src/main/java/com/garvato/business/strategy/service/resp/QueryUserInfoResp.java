/*
 * Response whose payload is a list of MobileGameInfo, constructed with the URL constant that
 * equals the class name.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import java.util.List;

/**
 * 查询用户信息返回
 */
@DontProguardClass
public class QueryUserInfoResp extends GmJSONResponse<List<MobileGameInfo>> {
    public QueryUserInfoResp() {
        super(URL);
    }

    public static final String URL = "QueryUserInfoResp";
}
