/*
 * ChannelConfig response built on YypResponse rather than GmJSONResponse, named through
 * getSimpleName.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.model.ChannelConfig;

/**
 * 频道介绍开关返回
 */
public class SaveOrUpdateModifyIntroSwitchResp extends YypResponse<ChannelConfig> {

    public SaveOrUpdateModifyIntroSwitchResp() {
        super(SaveOrUpdateModifyIntroSwitchResp.class.getSimpleName());
    }
}
