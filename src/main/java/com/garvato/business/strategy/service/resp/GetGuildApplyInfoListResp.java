/*
 * Response type whose payload is a list of GuildApplyInfo entries; the constructor hands the
 * simple class name, kept in URL, to the GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.GuildApplyInfo;

import java.util.List;

@DontProguardClass
public class GetGuildApplyInfoListResp extends GmJSONResponse<List<GuildApplyInfo>> {
    public static final String URL = GetGuildApplyInfoListResp.class.getSimpleName();

    public GetGuildApplyInfoListResp() {
        super(URL);
    }
}
