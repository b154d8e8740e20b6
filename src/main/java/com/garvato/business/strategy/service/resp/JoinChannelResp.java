/*
 * Response type carrying one NewMobileChannelInfo; its constructor gives GmJSONResponse the simple
 * class name stored in URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.NewMobileChannelInfo;

@DontProguardClass
public class JoinChannelResp extends GmJSONResponse<NewMobileChannelInfo> {
    public static final String URL = JoinChannelResp.class.getSimpleName();

    public JoinChannelResp() {
        super(URL);
    }
}
