/*
 * Response holding a list of MobileChannelAdminInfo entries; each instance passes URL, which
 * equals the class name, to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;

import java.util.List;

/**
 * 查看角色、技能所对应成员返回
 */
@DontProguardClass
public class QueryMembersByRoleResp extends GmJSONResponse<List<MobileChannelAdminInfo>> {

    /**
     * Every instance is built with the same URL string.
     */
    public QueryMembersByRoleResp() {
        super(URL);
    }

    public static final String URL = "QueryMembersByRoleResp";
}
