/*
 * Channel-announcement response carrying ChannelAnnounceResult.AnnounceInfo; the public URI
 * constant, equal to the class's simple name, is passed to the GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.api.ChannelAnnounceResult;

/**
 * 获取频道公告的返回
 */
@DontProguardClass
public class GetChanNoticeResp extends GmJSONResponse<ChannelAnnounceResult.AnnounceInfo> {

    public static final String URI = "GetChanNoticeResp";

    public GetChanNoticeResp() {
        super(URI);
    }
}
