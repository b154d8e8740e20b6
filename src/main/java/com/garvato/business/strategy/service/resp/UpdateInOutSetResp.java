/*
 * GmJSONResponse with a String payload, built with the URL key "UpdateInOutSetResp", which equals
 * the class's simple name.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class UpdateInOutSetResp extends GmJSONResponse<String> {
    public static final String URL = "UpdateInOutSetResp";

    public UpdateInOutSetResp(){
        super(URL);
    }
}
