/*
 * Response type whose payload is a list of String; its constructor passes the simple class name
 * held in URL to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

import java.util.List;

@DontProguardClass
public class GetUncommonCharactersResp extends GmJSONResponse<List<String>> {
    public static final String URL = GetUncommonCharactersResp.class.getSimpleName();

    public GetUncommonCharactersResp() {
        super(URL);
    }
}
