/*
 * Game resource response, typed as a GmJSONResponse of GameLinkInfo; the public URL constant,
 * equal to the class's simple name, is passed to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamelink.GameLinkInfo;

@DontProguardClass
public class GetGameResourceResp extends GmJSONResponse<GameLinkInfo> {

    public static final String URL = "GetGameResourceResp";

    public GetGameResourceResp() {
        super(URL);
    }
}
