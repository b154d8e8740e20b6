/*
 * Request with the fixed name GetUncommonCharactersReq and no payload class of its own; the
 * constructor only passes that name to GmJSONRequest.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 功能：不常见字符接口
 */
@DontProguardClass
public class QUncommonCharReq extends GmJSONRequest {
    public static final String URL = "GetUncommonCharactersReq";

    public QUncommonCharReq() {
        super(URL);
    }


}
