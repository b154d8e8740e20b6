/*
 * JSON response for a list of MusicInfo, the same payload type as QueryFromListResp, constructed
 * with its own URL constant.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.MusicInfo;

import java.util.List;

@DontProguardClass
public class QueryGuildSongsResp extends GmJSONResponse<List<MusicInfo>> {

    public QueryGuildSongsResp() {
        super(URL);
    }

    public static final String URL = "QueryGuildSongsResp";

}
