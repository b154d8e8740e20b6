/*
 * Response with a string payload, constructed by handing the URL constant to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 解屏、屏蔽频道返回
 */
@DontProguardClass
public class SaveBlackChannelResp extends GmJSONResponse<String> {

    public SaveBlackChannelResp() {
        super(URL);
    }

    public static final String URL = "SaveBlackChannelResp";
}
