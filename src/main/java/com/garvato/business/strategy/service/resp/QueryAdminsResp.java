/*
 * JSON response for a list of MobileChannelAdminInfo, marked DontProguardClass and built with its
 * public URL constant.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;

import java.util.List;

@DontProguardClass
public class QueryAdminsResp extends GmJSONResponse<List<MobileChannelAdminInfo>> {

    public QueryAdminsResp() {
        // URL is a compile-time constant, so it is usable in the super call.
        super(URL);
    }

    public static final String URL = "QueryAdminsResp";

}
