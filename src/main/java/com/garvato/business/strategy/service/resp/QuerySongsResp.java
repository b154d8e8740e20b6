/*
 * Response for a list of MusicInfo, passing the URL constant, equal to the class name, to
 * GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.MusicInfo;

import java.util.List;

/**
 * 查询歌曲列表回包
 */
@DontProguardClass
public class QuerySongsResp extends GmJSONResponse<List<MusicInfo>> {

    public QuerySongsResp() {
        super(URL);
    }

    public static final String URL = "QuerySongsResp";
}
