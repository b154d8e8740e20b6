/*
 * String-payload response; each instance gives GmJSONResponse the URL constant matching its class
 * name.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 解屏、屏蔽用户返回
 */
@DontProguardClass
public class SaveBlackUserResp extends GmJSONResponse<String> {

    public SaveBlackUserResp() {
        super(URL);
    }

    public static final String URL = "SaveBlackUserResp";
}
