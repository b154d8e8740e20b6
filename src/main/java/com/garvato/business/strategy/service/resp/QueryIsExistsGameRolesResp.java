/*
 * Response whose payload is a list of strings, constructed with the URL constant that matches the
 * class name.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

import java.util.List;

/**
 * 查询游戏角色是否存在返回
 */
@DontProguardClass
public class QueryIsExistsGameRolesResp extends GmJSONResponse<List<String>> {

    public QueryIsExistsGameRolesResp() {
        super(URL);
    }

    public static final String URL = "QueryIsExistsGameRolesResp";
}
