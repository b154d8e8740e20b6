/*
 * String-payload response whose constructor passes the URL constant, equal to the class name, to
 * GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class SavePiazzaBCResp extends GmJSONResponse<String> {

    public SavePiazzaBCResp() {
        super(URL);
    }

    public static final String URL = "SavePiazzaBCResp";
}
