/*
 * Response type carrying a String-to-Long HashMap; its constructor passes the simple class name
 * held in URL to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

import java.util.HashMap;

@DontProguardClass
public class GetInviteFansPanelInfoResp extends GmJSONResponse<HashMap<String, Long>> {
    public static final String URL = GetInviteFansPanelInfoResp.class.getSimpleName();

    public GetInviteFansPanelInfoResp() {
        super(URL);
    }
}
