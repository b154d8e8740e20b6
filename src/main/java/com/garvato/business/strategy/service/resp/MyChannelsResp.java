/*
 * Response type whose payload is a list of MobileGameInfo; the constructor gives GmJSONResponse
 * the simple class name kept in URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import java.util.List;

@DontProguardClass
public class MyChannelsResp extends GmJSONResponse<List<MobileGameInfo>> {
    public static final String URL = MyChannelsResp.class.getSimpleName();

    public MyChannelsResp() {
        super(URL);
    }
}
