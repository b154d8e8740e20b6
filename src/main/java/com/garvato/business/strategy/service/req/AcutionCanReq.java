/*
 * Request with no payload class that only passes the name "AcutionCanReq" to the GmJSONRequest
 * constructor.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class AcutionCanReq extends GmJSONRequest {
    public static final String URL = "AcutionCanReq";

    public AcutionCanReq() {
        super(URL);
    }
}
