/*
 * Response for the channel's remaining-count query, carrying a CountLeftResult; the public URI
 * constant, equal to the class's simple name, is passed to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.service.CountLeftResult;

/**
 * 查询频道剩余人数的返回
 */
@DontProguardClass
public class GetChanOptCountResp extends GmJSONResponse<CountLeftResult> {

    public static final String URI = "GetChanOptCountResp";

    public GetChanOptCountResp() {
        super(URI);
    }
}
