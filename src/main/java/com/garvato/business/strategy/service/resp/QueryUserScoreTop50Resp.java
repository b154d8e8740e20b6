/*
 * Response with a list of MobileChannelAdminInfo; nothing here limits the list to fifty entries or
 * checks its length.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;

import java.util.List;

/**
 * 查询积分top50请求返回
 */
@DontProguardClass
public class QueryUserScoreTop50Resp extends GmJSONResponse<List<MobileChannelAdminInfo>> {

    public QueryUserScoreTop50Resp() {
        super(URL);
    }

    public static final String URL = "QueryUserScoreTop50Resp";
}
