/*
 * JSON response for a list of MobileChannelAdminInfo, the same payload type as QueryAdminsResp,
 * built with its own URL constant.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;

import java.util.List;

@DontProguardClass
public class QueryChannelUserInfoResp extends GmJSONResponse<List<MobileChannelAdminInfo>> {

    public QueryChannelUserInfoResp() {
        super(URL);
    }

    public static final String URL = "QueryChannelUserInfoResp";

}
