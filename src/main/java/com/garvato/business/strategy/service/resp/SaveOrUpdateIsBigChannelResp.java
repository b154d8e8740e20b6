/*
 * Response returning a ChannelConfig, as the channel template and intro switch responses do; the
 * constructor passes URL to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.ChannelConfig;

/**
 * 设置收起大厅开关返回
 */
@DontProguardClass
public class SaveOrUpdateIsBigChannelResp extends GmJSONResponse<ChannelConfig> {

    public SaveOrUpdateIsBigChannelResp() {
        super(URL);
    }

    public static final String URL = "SaveOrUpdateIsBigChannelResp";
}
