/*
 * JSON response for a list of FansInfo; the constructor hands the URL constant, equal to the class
 * name, to the base class.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.follow.FansInfo;

import java.util.List;

@DontProguardClass
public class QueryFansResp extends GmJSONResponse<List<FansInfo>> {

    public QueryFansResp() {
        super(URL);
    }

    public static final String URL = "QueryFansResp";
}
