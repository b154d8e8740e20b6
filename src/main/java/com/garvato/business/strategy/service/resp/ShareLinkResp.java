/*
 * GmJSONResponse with a String payload, built with the URL key "ShareLinkResp", which is the same
 * as the class's simple name.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class ShareLinkResp extends GmJSONResponse<String> {
    public static final String URL = "ShareLinkResp";

    public ShareLinkResp() {
        super(URL);
    }
}
