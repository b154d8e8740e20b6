/*
 * Request with no payload class, sent under the name "GetSignInfoProfileReq" held in its URI
 * constant.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class ChannelSignInfoProfileReq extends GmJSONRequest {
    public static final String URI = "GetSignInfoProfileReq";

    public ChannelSignInfoProfileReq() {
        super(URI);
    }
}
