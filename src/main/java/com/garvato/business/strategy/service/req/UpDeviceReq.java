/*
 * Request that only gives its name, held in URL, to the GmJSONRequest constructor and defines no
 * body type of its own.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class UpDeviceReq extends GmJSONRequest {

    public UpDeviceReq() {
        super(URL);
    }

    public static final String URL = "UpDeviceReq";
}
