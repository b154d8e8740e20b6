/*
 * Response with a string payload, passing the URL constant, which equals the class name, to
 * GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 频道介绍设置返回
 */
@DontProguardClass
public class SetChannelIntroduceResp extends GmJSONResponse<String> {

    public SetChannelIntroduceResp() {
        super(URL);
    }

    public static final String URL = "SetChannelIntroduceResp";
}
