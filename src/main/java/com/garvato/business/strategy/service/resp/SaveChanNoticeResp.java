/*
 * Response whose payload is the AnnounceInfo type nested in ChannelAnnounceResult; its constant is
 * named URI, though it fills the same constructor role.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.api.ChannelAnnounceResult;

/**
 * 保存频道公告回包
 */
@DontProguardClass
public class SaveChanNoticeResp extends GmJSONResponse<ChannelAnnounceResult.AnnounceInfo> {

    public SaveChanNoticeResp() {
        super(URI);
    }

    public static final String URI = "SaveChanNoticeResp";
}
