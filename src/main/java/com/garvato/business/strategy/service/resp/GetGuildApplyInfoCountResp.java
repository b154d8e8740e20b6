/*
 * Response carrying the channel's pending-review count as a Long; the public URL constant, equal
 * to the class's simple name, goes to the GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 获取频道待审核信息数量
 */
@DontProguardClass
public class GetGuildApplyInfoCountResp extends GmJSONResponse<Long> {

    public static final String URL = "GetGuildApplyInfoCountResp";

    public GetGuildApplyInfoCountResp() {
        super(URL);
    }
}
