/*
 * JSON response for a list of MusicInfo, constructed with its public URL constant, which other
 * code can also reference statically.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.MusicInfo;

import java.util.List;

@DontProguardClass
public class QueryFromListResp extends GmJSONResponse<List<MusicInfo>> {

    public QueryFromListResp() {
        super(URL);
    }

    public static final String URL = "QueryFromListResp";
}
