/*
 * Response type carrying a SignRankInfo list, the same payload type as GetSignInfoRankResp; it is
 * told apart by the simple class name passed through URI.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.SignRankInfo;

import java.util.List;

@DontProguardClass
public class GetPerMonthSignInfoRankResp extends GmJSONResponse<List<SignRankInfo>> {
    public static final String URI = GetPerMonthSignInfoRankResp.class.getSimpleName();

    public GetPerMonthSignInfoRankResp() {
        super(URI);
    }
}
