/*
 * Request with no payload class, created by passing the name "GetInviteFansPanelInfoReq" to the
 * GmJSONRequest constructor.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetInviteFansPanelInfoReq extends GmJSONRequest{

    public static final String URL = "GetInviteFansPanelInfoReq";

    public GetInviteFansPanelInfoReq() {
        super(URL);
    }
}
