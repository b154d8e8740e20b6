/*
 * Response type whose payload is a list of SignRankInfo; its constructor hands GmJSONResponse the
 * simple class name stored in the URI constant.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.SignRankInfo;

import java.util.List;

@DontProguardClass
public class GetSignInfoRankResp extends GmJSONResponse<List<SignRankInfo>> {
    public static final String URI = GetSignInfoRankResp.class.getSimpleName();

    public GetSignInfoRankResp() {
        super(URI);
    }
}
