/*
 * Response type carrying a String payload; the constructor passes the simple class name held in
 * URL to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class IsCanInviteFansResp extends GmJSONResponse<String> {
    public static final String URL = IsCanInviteFansResp.class.getSimpleName();

    public IsCanInviteFansResp() {
        super(URL);
    }
}
