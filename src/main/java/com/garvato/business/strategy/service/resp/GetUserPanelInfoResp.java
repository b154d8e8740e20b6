/*
 * Response type carrying a String-to-Long HashMap; its constructor hands the simple class name,
 * kept in URL, to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

import java.util.HashMap;

@DontProguardClass
public class GetUserPanelInfoResp extends GmJSONResponse<HashMap<String, Long>> {
    public static final String URL = GetUserPanelInfoResp.class.getSimpleName();

    public GetUserPanelInfoResp() {
        super(URL);
    }
}
