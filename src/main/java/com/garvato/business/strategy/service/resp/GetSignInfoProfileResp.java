/*
 * Response type carrying one SignProfileInfo; the constructor passes the simple class name, held
 * in the URI constant, to the GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.SignProfileInfo;

@DontProguardClass
public class GetSignInfoProfileResp extends GmJSONResponse<SignProfileInfo> {
    public static final String URI = GetSignInfoProfileResp.class.getSimpleName();

    public GetSignInfoProfileResp() {
        super(URI);
    }
}
