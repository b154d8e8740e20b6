/*
 * Response type whose payload is a list of MobileGameInfo; the constructor passes the simple class
 * name held in URL to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import java.util.List;

@DontProguardClass
public class GetOwChannelResp extends GmJSONResponse<List<MobileGameInfo>> {
    public static final String URL = GetOwChannelResp.class.getSimpleName();

    public GetOwChannelResp() {
        super(URL);
    }
}
