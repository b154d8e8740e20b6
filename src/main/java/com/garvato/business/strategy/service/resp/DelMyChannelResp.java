/*
 * Response that extends the raw GmJSONResponse type, so its data has no declared type; it only
 * supplies URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class DelMyChannelResp extends GmJSONResponse {

    public DelMyChannelResp() {
        super(URL);
    }

    public static final String URL = "DelMyChannelResp";
}
