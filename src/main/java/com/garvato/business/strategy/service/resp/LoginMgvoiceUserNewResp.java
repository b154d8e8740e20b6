/*
 * Response type with a String payload; the constructor passes the simple class name stored in URL
 * to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class LoginMgvoiceUserNewResp extends GmJSONResponse<String> {
    public static final String URL = LoginMgvoiceUserNewResp.class.getSimpleName();

    public LoginMgvoiceUserNewResp() {
        super(URL);
    }
}
