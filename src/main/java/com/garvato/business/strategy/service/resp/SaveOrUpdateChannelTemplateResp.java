/*
 * Response returning a ChannelConfig, the same payload type as SaveOrUpdateIsBigChannelResp;
 * constructed with the URL constant.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.ChannelConfig;

/**
 * 修改频道类型请求返回
 */
@DontProguardClass
public class SaveOrUpdateChannelTemplateResp extends GmJSONResponse<ChannelConfig> {

    public SaveOrUpdateChannelTemplateResp() {
        super(URL);
    }

    public static final String URL = "SaveOrUpdateChannelTemplateResp";
}
