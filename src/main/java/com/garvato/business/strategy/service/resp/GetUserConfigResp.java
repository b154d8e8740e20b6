/*
 * Response type carrying a String-to-String HashMap; the constructor gives GmJSONResponse the
 * simple class name stored in URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

import java.util.HashMap;

@DontProguardClass
public class GetUserConfigResp extends GmJSONResponse<HashMap<String, String>> {
	public static final String URL = GetUserConfigResp.class.getSimpleName();

    public GetUserConfigResp() {
        super(URL);
    }
}
